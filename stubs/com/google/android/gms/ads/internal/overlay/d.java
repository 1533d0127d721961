/*
 * Stand-in for the Google Mobile Ads SDK's ad overlay (not served), as far as a listener reads its
 * overlay listener f.
 */
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.cf;

public class d {
    public cf f;
}
