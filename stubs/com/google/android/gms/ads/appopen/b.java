// Stand-in for the Google Mobile Ads AppOpenAd (b = show).
package com.google.android.gms.ads.appopen;

import android.app.Activity;

public abstract class b {
    public abstract void b(Activity activity);
}
