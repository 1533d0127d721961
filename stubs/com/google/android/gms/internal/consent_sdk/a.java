/*
 * Stand-in for the UMP SDK's internal value that the merged provider supplies (not served).
 */
package com.google.android.gms.internal.consent_sdk;

public final class a {
}
