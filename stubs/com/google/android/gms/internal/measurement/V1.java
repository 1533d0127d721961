/*
 * Stand-in for the base of the repeated-field lists of Play services measurement's protobuf-lite
 * runtime (not served). b tells whether the list may be changed in place.
 */
package com.google.android.gms.internal.measurement;

import java.util.AbstractList;

public abstract class V1 extends AbstractList<Object> implements r2 {
    public boolean b = true;
}
