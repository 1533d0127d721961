/*
 * Stand-in for the Google Mobile Ads SDK's utilities (not served): the intent helpers the callers
 * name, which launch nothing here.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class L {
    public static int B(Context context, Uri uri) {
        return 0;
    }

    public static void p(Context context, Intent intent) {
    }

    public static void D(Context context, Intent intent) {
    }
}
