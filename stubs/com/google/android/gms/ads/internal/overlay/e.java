/*
 * Stand-in for the Google Mobile Ads SDK's launcher intent info (not served): c the URL, d the type,
 * f the package, g the component, h the flags, j a ready intent, k the result listener, l whether to
 * go through the resolver.
 */
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

public class e {
    public String c;
    public String d;
    public String f;
    public String g;
    public String h;
    public Intent j;
    public a k;
    public boolean l;
}
