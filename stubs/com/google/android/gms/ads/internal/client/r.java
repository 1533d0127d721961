/*
 * Stand-in for the Google Mobile Ads SDK's client registry (not served): r.f.b is the service the
 * preloader builder (l) is made with.
 */
package com.google.android.gms.ads.internal.client;

public final class r {
    public static final r f = new r();

    public final Service b = new Service();

    public static final class Service {
    }
}
