/*
 * Stand-in for the Google Mobile Ads SDK's error parcel (not served), made by AdError.toErrorParcel().
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;

public final class z0 {
    public final int a;
    public final String b;
    public final String c;
    public final z0 d;
    public final IBinder e;

    public z0(int code, String message, String domain, z0 cause, IBinder responseInfo) {
        this.a = code;
        this.b = message;
        this.c = domain;
        this.d = cause;
        this.e = responseInfo;
    }
}
