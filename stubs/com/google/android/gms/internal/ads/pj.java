/*
 * Stand-in for the Google Mobile Ads SDK's ad click callback (not served): E is the click.
 */
package com.google.android.gms.internal.ads;

public interface pj {
    void E();
}
