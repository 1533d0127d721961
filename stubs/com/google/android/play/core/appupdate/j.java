// Stand-in for Play Core's app-update service: connection is its connection to the service, e its logger.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.ads.internal.client.R0;
import com.google.android.play.core.appupdate.internal.o;

public final class j {
    public static final R0 e = new R0("AppUpdateService");

    public final o connection = new o();
    public final Context c;

    public j(Context context) {
        this.c = context;
    }
}
