/*
 * Stand-in for Play services' BaseGmsClient (not served): t() is the connected service, none here.
 */
package com.google.android.gms.common.internal;

public class e {
    public Object t() {
        return null;
    }
}
