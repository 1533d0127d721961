// Stand-in for Play Core's internal logger, which R8 placed here (used by the app-update request).
package com.google.android.gms.ads.internal.client;

import android.util.Log;

import java.util.Locale;

public final class R0 {
    public final String b;

    public R0(String tag) {
        this.b = tag;
    }

    public static String h(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }

    public void g(String format, Object[] args) {
        Log.i("PlayCore", h(b, format, args));
    }
}
