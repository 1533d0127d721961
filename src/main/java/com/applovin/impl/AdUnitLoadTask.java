/*
 * Runs one load of an ad unit from start to finish on the calling thread. It reads the privacy
 * flag and builds the AdObjectData. With that data it collects the bidding tokens, then uses them
 * to fetch the configuration. The configuration drives both the tracking holder and the waterfall.
 * The AdLoadReporter wraps the AdLoadCallback, and WaterfallLoadTask runs synchronously with that
 * reporter. A LoadErrorException thrown by any of these steps is handed to the ad unit's failure
 * report together with the listener.
 */
package com.applovin.impl;

import android.content.Context;

import com.google.firebase.sessions.settings.MediationService;
import com.unity3d.mediation.AdLoadCallback;
import com.unity3d.mediation.AdLoadReporter;
import com.unity3d.mediation.AdObjectData;
import com.unity3d.mediation.AdUnitConfigFetcher;
import com.unity3d.mediation.B;
import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.HeaderBiddingTokenCollector;
import com.unity3d.mediation.LoadErrorException;
import com.unity3d.mediation.WaterfallBuilder;
import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.ConfigurationHolder;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.WaterfallContext;
import com.unity3d.mediation.waterfallservice.WaterfallLoadTask;

import java.util.ArrayList;

/**
 * The load task of an interstitial or rewarded ad unit (R8 put it in this package; not
 * AppLovin's), run on the SDK's executor: it collects the header bidding tokens, fetches the ad
 * unit's configuration, keeps its tracking data in the ad unit and runs its waterfall, which ends in
 * the AdLoadCallback. A failed fetch reaches the load listener through B.reportLoadFailure.
 */
public final class AdUnitLoadTask implements Runnable {
    public final B adUnit;
    public final AdLoadListener listener;
    /**
     * The time the load was requested. The reporter and the failure report both receive it.
     */
    public final long loadRequestTimestamp;

    public AdUnitLoadTask(B adUnit, AdLoadListener listener, long loadRequestTimestamp, int kind) {
        this.adUnit = adUnit;
        this.listener = listener;
        this.loadRequestTimestamp = loadRequestTimestamp;
    }

    @Override
    public final void run() {
        // The load id is read once, so every step of this run reports under the same id.
        String loadId = adUnit.loadId.get();
        try {
            // When the preference has never been written, it reads as false and PII is not
            // scrubbed.
            boolean scrubPii = adUnit.activity.getSharedPreferences("unity_mediation_data+privacy", Context.MODE_PRIVATE)
                    .getBoolean("scrub_pii", false);
            AdObjectData adObjectData = new AdObjectData(adUnit.adUnitFormat, adUnit.adUnitId, adUnit.bundleId,
                    DataPrivacy.a(adUnit.activity), scrubPii, null, adUnit.createAdapterFactory());
            ArrayList tokens = ((HeaderBiddingTokenCollector) adUnit.tokenCollector).collectTokens(0, adUnit.adUnitId);
            Sdk.ConfigurationResponse configuration =
                    ((AdUnitConfigFetcher) adUnit.configFetcher).fetchConfiguration(adObjectData, loadId, tokens);
            ConfigurationHolder trackingInfo = new ConfigurationHolder(configuration);
            // The tracking data is stored in the ad unit before the waterfall starts, so it is
            // already there while the waterfall runs.
            adUnit.trackingData.set(trackingInfo);
            Waterfall waterfall = new WaterfallBuilder(configuration).buildWaterfall();
            MediationService waterfallService = (MediationService) adUnit.waterfallService;
            AdLoadReporter reporter = new AdLoadReporter(waterfallService, trackingInfo, adObjectData, loadId, 1, loadRequestTimestamp,
                    new AdLoadCallback(adUnit, configuration, listener));
            // Calling run() directly runs the waterfall on this thread, so this task ends only
            // when the waterfall does.
            new WaterfallLoadTask((WaterfallContext) waterfallService.holder, reporter, adUnit.createAdapterFactory(), waterfall, loadId,
                    adUnit.adUnitId, adUnit.adUnitFormat, null).run();
        } catch (LoadErrorException exception) {
            // Only LoadErrorException is caught here. Any other exception propagates out of run().
            adUnit.reportLoadFailure(loadRequestTimestamp, exception.loadError, exception, listener);
        }
    }
}
