/*
 * Stand-in for the Google Mobile Ads SDK's service registry (not served), as far as the callers read
 * it: A is the instance, a the ad launcher, c the utilities, g the error reporter.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.L;

public final class k {
    public static final k A = new k();

    public com.bumptech.glide.util.pool.AdsInternalsHelper a;
    public final L c = new L();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        public void h(String where, Throwable error) {
        }
    }
}
