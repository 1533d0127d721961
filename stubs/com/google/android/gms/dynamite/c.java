/*
 * Stand-in for Play services' dynamite version policy (not served): d picks local or remote.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public interface c {
    com.bumptech.glide.load.engine.cache.f d(Context context, String moduleId, b versions);
}
