/*
 * Stand-in for the Google Mobile Ads SDK's app open load task that the shrinker placed under this
 * androidx name (not served): run() loads the ad as the direct path does.
 */
package androidx.appcompat.view.menu;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.o6;

public final class f implements Runnable {
    public final Context a;
    public final String b;
    public final AdRequest c;
    public final AdLoadCallback<com.google.android.gms.ads.appopen.b> d;
    public final int e;
    public final boolean f;

    public f(Context context, String adUnitId, AdRequest request, AdLoadCallback<com.google.android.gms.ads.appopen.b> callback, int kind, boolean flag) {
        this.a = context;
        this.b = adUnitId;
        this.c = request;
        this.d = callback;
        this.e = kind;
        this.f = flag;
    }

    @Override
    public void run() {
        new o6(a, b, c.a, e, d).d();
    }
}
