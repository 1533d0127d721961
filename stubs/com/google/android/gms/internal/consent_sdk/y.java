/*
 * Stand-in for the UMP SDK's internal holder of the shared provider b (not served).
 */
package com.google.android.gms.internal.consent_sdk;

public final class y {
    public static final x b = new x();
}
