/*
 * Fetches and validates the remote configuration for an ad unit while reporting each stage to the
 * tracker. requestConfiguration sends a REQUESTED event and calls the configuration service. On an
 * IOException it sends a FAILED event and rethrows as MediationException. fetchConfiguration
 * checks that the response names an ad unit of the requested format and then sends a SUCCESS
 * event. It converts every failure into a LoadErrorException.
 */
package com.unity3d.mediation;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.exceptions.MediationException;
import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.v2.proto.AdUnitAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

public final class AdUnitConfigFetcher implements AdapterMarker {
    public final InstantiationServiceClient configService;
    public final TrackingReporter tracker;

    public AdUnitConfigFetcher(InstantiationServiceClient configService,
                               TrackingReporter tracker) {
        this.configService = configService;
        this.tracker = tracker;
    }

    public final Sdk.ConfigurationResponse fetchConfiguration(
            AdObjectData adUnitConfig,
            String sessionId,
            ArrayList paidEventTimestamps) throws LoadErrorException {
        try {
            Sdk.ConfigurationResponse response = requestConfiguration(adUnitConfig, paidEventTimestamps, sessionId);
            ((Logger) ResponseHandler.getInstance().target).finer(response.toString());
            Sdk.ConfigurationResponse.AdUnit configuredUnit = response.getAdUnit();
            if (configuredUnit == null) {
                throw new MediationException("Requested Ad Unit was not found.");
            } else if (!configuredUnit.getAdUnitFormat().equals(adUnitConfig.adUnitFormat)) {
                throw new MediationException("Requested Ad Unit has incorrect format.");
            }

            // SUCCESS is reported only after both checks pass.
            tracker.sendAdUnitEvent(adUnitConfig.adUnitId, AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS, sessionId);
            return response;
        } catch (MediationException configException) {
            String errorMsg = "Exception raised while retrieving the Ad Unit Configuration: " + configException;
            throw new LoadErrorException(LoadError.NETWORK_ERROR, errorMsg);
        } catch (Exception exception) {
            String msg = "Unknown error occurred while making load request in ad unit: " + exception;
            throw new LoadErrorException(LoadError.UNKNOWN, msg);
        }
    }

    /**
     * The argument order here differs from fetchConfiguration: the timestamps come before
     * sessionId.
     */
    public final Sdk.ConfigurationResponse requestConfiguration(
            AdObjectData adUnitConfig,
            ArrayList paidEventTimestamps,
            String sessionId) throws MediationException {
        String adUnitId = adUnitConfig.adUnitId;
        try {
            tracker.sendAdUnitEvent(adUnitId, AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUESTED, sessionId);
            return configService.fetchConfiguration(
                    adUnitConfig.adUnitId,
                    adUnitConfig.bundleId,
                    paidEventTimestamps,
                    adUnitConfig.privacyInformation,
                    adUnitConfig.scrubPii);
        } catch (IOException ioException) {
            // Only IOException produces a FAILED event; other exceptions from the service leave
            // the reported stage at REQUESTED.
            tracker.sendAdUnitEvent(adUnitId, AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED, sessionId);
            throw new MediationException("Failed to fetch Ad Unit due to connectivity issues: " + ioException.getMessage(), ioException);
        }
    }
}
