/*
 * Stand-in for Play services' DynamiteModule (not served): without Play services no module has a
 * version.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class d {
    public static int a(Context context, String moduleId) {
        return 0;
    }

    public static int d(Context context, String moduleId, boolean loadRemote) {
        return 0;
    }
}
