// Stand-in for the Google Mobile Ads LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends j {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain, null);
    }
}
