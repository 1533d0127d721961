/*
 * Stand-in for the UMP SDK's internal provider wrapper (not served).
 */
package com.google.android.gms.internal.consent_sdk;

public final class O {
    public O(x provider) {
    }
}
