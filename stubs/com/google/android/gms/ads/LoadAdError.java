// Stand-in for the Google Mobile Ads LoadAdError: an AdError (a) with code a and message b.
package com.google.android.gms.ads;

public class LoadAdError extends a {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain, null);
    }
}
