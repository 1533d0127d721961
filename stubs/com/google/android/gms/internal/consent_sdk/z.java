/*
 * Stand-in for the UMP SDK's internal checks (not served): c checks a provider.
 */
package com.google.android.gms.internal.consent_sdk;

public final class z {
    public static void c(x provider) {
    }
}
