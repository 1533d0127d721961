/*
 * Stand-in for the repeated-field list of Play services measurement's protobuf-lite runtime (not
 * served). d(capacity) is a changeable copy with room for capacity items.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface r2 extends List<Object> {
    r2 d(int capacity);
}
