// Stand-in for Play Core's AppUpdateInfo: a = update availability, b = the update flow's intent,
// c = whether the flow was started with it.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public final class a {
    public final int a;
    public final PendingIntent b;
    public boolean c;

    public a(int availability, PendingIntent flow) {
        this.a = availability;
        this.b = flow;
    }
}
