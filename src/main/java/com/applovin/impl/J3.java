package com.applovin.impl;

import com.google.firebase.sessions.settings.f;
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
 * the AdLoadCallback. A failed fetch reaches the load listener through B.a.
 */
public final class J3 implements Runnable {
    public final B a;
    public final AdLoadListener b;
    public final long c;

    public J3(B adUnit, AdLoadListener listener, long loadRequestTimestamp, int kind) {
        this.a = adUnit;
        this.b = listener;
        this.c = loadRequestTimestamp;
    }

    @Override
    public final void run() {
        B adUnit = a;
        String loadId = adUnit.m.get();
        try {
            boolean scrubPii = adUnit.a_4.getSharedPreferences("unity_mediation_data+privacy", 0)
                    .getBoolean("scrub_pii", false);
            AdObjectData adObjectData = new AdObjectData(adUnit.y, adUnit.c_2, adUnit.d,
                    DataPrivacy.a(adUnit.a_4), scrubPii, null, adUnit.a());
            ArrayList tokens = ((HeaderBiddingTokenCollector) adUnit.n_2).collectTokens(0, adUnit.c_2);
            Sdk.ConfigurationResponse configuration =
                    ((AdUnitConfigFetcher) adUnit.s).fetchConfiguration(adObjectData, loadId, tokens);
            ConfigurationHolder trackingInfo = new ConfigurationHolder(configuration);
            adUnit.l.set(trackingInfo);
            Waterfall waterfall = new WaterfallBuilder(configuration).buildWaterfall();
            f waterfallService = (f) adUnit.t;
            AdLoadReporter reporter = new AdLoadReporter(waterfallService, trackingInfo, adObjectData, loadId, 1, c,
                    new AdLoadCallback(adUnit, configuration, b));
            new WaterfallLoadTask((WaterfallContext) waterfallService.d, reporter, adUnit.a(), waterfall, loadId,
                    adUnit.c_2, adUnit.y, null).run();
        } catch (LoadErrorException exception) {
            adUnit.a(c, exception.loadError, exception, b);
        }
    }
}
