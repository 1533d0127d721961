/*
 * Holds one configuration response; the tracking callbacks cast their config source to this class
 * to read its instance id.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

public final class ConfigurationHolder implements TrackingInfo {
    public final Sdk.ConfigurationResponse configurationResponse;

    public ConfigurationHolder(Sdk.ConfigurationResponse configurationResponse) {
        this.configurationResponse = configurationResponse;
    }
}
