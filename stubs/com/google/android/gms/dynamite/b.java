/*
 * Stand-in for Play services' dynamite module versions (not served): c the remote version, e the
 * local one.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public interface b {
    int c(Context context, String moduleId, boolean loadRemote);

    int e(Context context, String moduleId);
}
