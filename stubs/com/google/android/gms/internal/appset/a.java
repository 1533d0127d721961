/*
 * Stand-in for Play services' app set internal constants (not served).
 */
package com.google.android.gms.internal.appset;

public final class a {
    public static int a;
}
