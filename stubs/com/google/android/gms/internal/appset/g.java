/*
 * Stand-in for Play services' app set client settings (not served): only passed along.
 */
package com.google.android.gms.internal.appset;

public final class g {
}
