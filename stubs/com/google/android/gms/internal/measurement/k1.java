/*
 * Stand-in for the EventConfig builder of Play services measurement (not served).
 */
package com.google.android.gms.internal.measurement;

public final class k1 extends h2 {
    public k1(EventConfig defaultInstance) {
        super(defaultInstance);
    }
}
