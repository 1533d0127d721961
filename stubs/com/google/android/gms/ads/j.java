// Stand-in for the Google Mobile Ads load error as the rewarded load callback gets it: an AdError
// (a) with code a and message b.
package com.google.android.gms.ads;

public class j extends a {
    public j(int code, String message, String domain, a cause) {
        super(code, message, domain, cause);
    }
}
