/*
 * Stand-in for the UMP SDK's internal provider (not served).
 */
package com.google.android.gms.internal.consent_sdk;

public final class x {
}
