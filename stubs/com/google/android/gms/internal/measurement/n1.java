/*
 * Stand-in for the item message that an EventConfig lists, in Play services measurement (not
 * served).
 */
package com.google.android.gms.internal.measurement;

public final class n1 {
}
