/*
 * Completes an ad load for one controller. On success it fills the controller's impression data
 * from the winning line item, the adapter ad and the configuration response. It then stores the
 * loaded ad and its line item details, sets the state to LOADED and tells the listener on the UI
 * thread. On failure it sets the state to UNLOADED and reports the error. The three fields are
 * fixed at construction, and both callbacks read them.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.google.firebase.sessions.settings.MediationService;
import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.ad.AdapterAd;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.waterfallservice.LineItem;

/**
 * Wraps an {@link AdLoadListener} with additional behavior for handling completion of ad loading.
 */
public final class AdLoadCallback implements LoadCallback {
    public final B adController;
    public final AdLoadListener listener;
    public final Sdk.ConfigurationResponse configResponse;

    /**
     * @param adController   the {@link BaseAdUnit} from which this listener will be notified
     * @param configResponse the configuration of the ad unit being loaded
     * @param listener       the {@link AdLoadListener} that will be notified of success or failure
     */
    public AdLoadCallback(B adController, Sdk.ConfigurationResponse configResponse, AdLoadListener listener) {
        this.adController = adController;
        this.configResponse = configResponse;
        this.listener = listener;
    }

    @Override
    public void onLoadSuccess(Object adapterAd, LineItem lineItem) {
        // The cast throws ClassCastException unless the loader passes an AdapterAd.
        AdapterAd ad = (AdapterAd) adapterAd;
        adController.impressionData.networkName = lineItem.placementId;
        // The floor price is kept both in micros and in whole units, so 2500000 micros gives a
        // price of 2.5.
        adController.impressionData.price = lineItem.floorPrice / 1000000.0;
        adController.impressionData.priceMicros = lineItem.floorPrice;
        adController.impressionData.adapterName = TrackingReporter.toAdapterName(lineItem.adapterType);
        adController.impressionData.lineItemId = lineItem.lineItemId;
        adController.impressionData.precision = lineItem.requestId;
        adController.impressionData.precisionType = lineItem.lineItemPriority.name();
        adController.impressionData.adapterVersion = ad.getAdapterVersion();
        adController.impressionData.adUnitId = adController.adUnitId;

        // These casts throw unless gameInfo is a MediationService whose holder is a String.
        MediationService settings = (MediationService) adController.gameInfo;
        adController.impressionData.sdkVersion = (String) settings.holder;
        adController.impressionData.countryCode = configResponse.getIsoCountryCode();
        adController.impressionData.setAdUnitFormat(configResponse.getAdUnit().getAdUnitFormat());
        adController.impressionData.adUnitName = configResponse.getAdUnit().getAdUnitName();
        adController.impressionData.instanceId = configResponse.getInstanceId();
        adController.impressionData.usageType = lineItem.pubRevAccuracy.name();

        adController.impressionReportingEnabled = configResponse.getEnableImpressionReporting();
        // The ad and its line item details are stored, and the state set to LOADED, before onReady
        // is queued, so code run from onReady sees the loaded ad and state.
        adController.loadedAd.set(ad);
        adController.loadedLineItemId.set(lineItem.lineItemId);
        adController.loadedAdNetwork.set(lineItem.adapterType);
        adController.loadedUsageType.set(lineItem.usageType);
        adController.adStateMachine.setState(AdState.LOADED);
        adController.activity.runOnUiThread(() -> listener.onReady());
        // elapsedRealtime counts from boot and includes deep sleep, so changes to the wall clock
        // do not affect the recorded load time.
        adController.loadedAtMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void onLoadFailed(LoadError error) {
        // The state goes back to UNLOADED before the listener hears of the failure.
        adController.adStateMachine.setState(AdState.UNLOADED);
        adController.activity.runOnUiThread(() -> listener.onLoadFailed(error, ""));
    }
}
