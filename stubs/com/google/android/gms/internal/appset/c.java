/*
 * Stand-in for Play services' app set service proxy (not served): b is its binder.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;

public class c {
    public IBinder b;
}
