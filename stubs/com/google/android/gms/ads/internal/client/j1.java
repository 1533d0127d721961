/*
 * Stand-in for the Google Mobile Ads SDK's request builder (not served): copies an ad request's
 * data into the request sent to the ad service.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;

public final class j1 {
    public static i1 a(Context context, E0 data) {
        return new i1(new Bundle(data.a), new HashSet<>(data.b));
    }
}
