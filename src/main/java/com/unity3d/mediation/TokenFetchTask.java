/*
 * Holds the per-adapter state of one header-bidding token fetch started by
 * HeaderBiddingTokenCollector: the shared token map and latch, the adapter and its network, the
 * start time and a prefix for error text. When a fetch fails, it reports a header-bidding token
 * error through the collector's tracker, with the elapsed time, and then counts the latch down.
 */
package com.unity3d.mediation;

import androidx.work.MediationUtils;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public final class TokenFetchTask {
    public final HeaderBiddingTokenCollector collector;
    public final ConcurrentHashMap tokenMap;
    public final Map.Entry adapterEntry;
    public final String adUnitId;
    public final Enums.AdNetworkName adNetwork;
    public final long startTimeMs;
    public final AdapterHolder adapter;
    public final String requestLabel;
    public final CountDownLatch latch;

    public TokenFetchTask(HeaderBiddingTokenCollector collector, ConcurrentHashMap tokenMap, Map.Entry adapterEntry, String adUnitId, Enums.AdNetworkName adNetwork, long startTimeMs, AdapterHolder adapter, String requestLabel, CountDownLatch latch) {
        this.collector = collector;
        this.tokenMap = tokenMap;
        this.adapterEntry = adapterEntry;
        this.adUnitId = adUnitId;
        this.adNetwork = adNetwork;
        this.startTimeMs = startTimeMs;
        this.adapter = adapter;
        this.requestLabel = requestLabel;
        this.latch = latch;
    }

    public final void onFetchFailed(int errorCode, String errorMessage) {
        long elapsedTime = MediationUtils.elapsedSince(this.startTimeMs);
        // The report text combines the request prefix, the adapter's error message and the elapsed
        // milliseconds measured from startTimeMs.
        String event = androidx.room.util.ReportHelpers.appendNumberAndText(new StringBuilder().append(this.requestLabel).append(" ").append(errorMessage).append(" Whole token fetch operation took "), elapsedTime, " ms.");
        this.collector.tracker.trackHeaderBiddingTokenError(this.adUnitId, MediationUtils.toAdNetwork(((AdapterHolder) this.adapterEntry.getValue()).getAdNetworkName()), (AdapterInitializationState) this.adapter.state.get(), errorCode, event, elapsedTime);
        // Counted down after the report, so the collector's wait can end as soon as this adapter
        // is done. Without it, the collector waits out its full timeout.
        this.latch.countDown();
    }
}
