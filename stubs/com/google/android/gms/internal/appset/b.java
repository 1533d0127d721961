/*
 * Stand-in for Play services' app set client (not served).
 */
package com.google.android.gms.internal.appset;

public class b extends com.google.android.gms.common.internal.e {
}
