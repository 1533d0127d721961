/*
 * Stand-in for the message parser of Play services measurement's protobuf-lite runtime (not
 * served).
 */
package com.google.android.gms.internal.measurement;

public interface D2 {
}
