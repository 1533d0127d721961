/*
 * Stand-in for the Google Mobile Ads SDK's pinger options (not served): only passed along.
 */
package com.google.android.gms.ads.internal.util.client;

public final class f {
}
