/*
 * Stand-in for the Google Mobile Ads SDK's ad request as sent to the ad service (not served).
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class i1 {
    /** Network extras. */
    public final Bundle d;
    public final Set<String> e;

    public i1(Bundle extras, Set<String> keywords) {
        this.d = extras;
        this.e = keywords;
    }
}
