// Stand-in for the Google Mobile Ads AdRequest. failNextLoad (set by a test) makes the next AdMob
// load of any format fail, so the backup network is reached.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.E0;

public class AdRequest {
    /** Set by a test: the next AdMob load fails; it is reset by that load. */
    public static boolean failNextLoad = false;

    public final E0 a;

    public AdRequest(Builder builder) {
        androidx.appcompat.widget.d0 data = (androidx.appcompat.widget.d0) builder.b_3;
        this.a = new E0();
        this.a.a.putAll(data.a);
        this.a.b.addAll(data.d);
    }

    /** Takes the failure switch: true when this load must fail. */
    public static boolean takeFailure() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        return fail;
    }

    public static class Builder extends androidx.core.app.t {
        public Builder(int kind) {
        }
    }
}
