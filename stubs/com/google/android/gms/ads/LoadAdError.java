// Stand-in for the Google Mobile Ads LoadAdError: an AdError with code and message.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain, null);
    }
}
