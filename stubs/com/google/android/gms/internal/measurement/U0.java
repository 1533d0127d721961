/*
 * Stand-in for the operation numbering of Play services measurement's protobuf-lite runtime (not
 * served): operation n is case a[n - 1] of a message's e(n).
 */
package com.google.android.gms.internal.measurement;

public final class U0 {
    public static final int[] a = {1, 2, 3, 4, 5, 6, 7};
}
