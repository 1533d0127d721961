/*
 * Stand-in for the Google Mobile Ads SDK's app open ad (not served): show displays a placeholder
 * screen, then the content callback held in b.b hears showed and dismissed.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenPlaceholder;

public final class e6 extends com.google.android.gms.ads.appopen.b {
    public final String a;
    public final Content b = new Content();

    public e6(String adUnitId) {
        this.a = adUnitId;
    }

    /** Holds the content callback. */
    public static final class Content {
        public FullScreenContentCallback b;
    }

    @Override
    public void b(Activity activity) {
        FullScreenPlaceholder.show(activity, "AdMob app open", b.b, null);
    }
}
