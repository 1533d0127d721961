/*
 * Stand-in for the Google Mobile Ads SDK's ad request data (not served), held by AdRequest.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class E0 {
    /** Network extras. */
    public final Bundle a = new Bundle();
    /** Keywords. */
    public final Set<String> b = new HashSet<>();
}
