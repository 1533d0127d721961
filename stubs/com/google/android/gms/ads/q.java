// Stand-in for the Google Mobile Ads VersionInfo: major, minor and micro version.
package com.google.android.gms.ads;

public final class q {
    public final int a;
    public final int b;
    public final int c;

    public q(int major, int minor, int micro) {
        this.a = major;
        this.b = minor;
        this.c = micro;
    }
}
