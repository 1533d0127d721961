package com.google.android.gms.internal.base;

import com.google.android.gms.common.d;

public abstract class TelemetryFeatures
{
    public static final d clientTelemetry;
    public static final d[] features;

    static {
        clientTelemetry = new d("CLIENT_TELEMETRY");
        features = new d[] { TelemetryFeatures.clientTelemetry };
    }
}
