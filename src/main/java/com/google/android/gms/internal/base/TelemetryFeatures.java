/*
 * Declares one CLIENT_TELEMETRY feature and publishes it, as the only entry, in a feature array
 * built at class initialization.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures
{
    public static final Feature clientTelemetry;
    public static final Feature[] features;

    static {
        clientTelemetry = new Feature("CLIENT_TELEMETRY");
        features = new Feature[] { TelemetryFeatures.clientTelemetry };
    }
}
