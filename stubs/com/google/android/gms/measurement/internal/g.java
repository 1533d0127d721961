/*
 * Stand-in for Play services measurement's string lookup (not served): a(key, name) gives the value.
 */
package com.google.android.gms.measurement.internal;

public interface g {
    String a(String key, String name);
}
