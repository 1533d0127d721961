/*
 * Stand-in for the Google Mobile Ads SDK's adapter status entry (not served).
 */
package com.google.android.gms.ads.internal.client;

public final class L0 {
}
