/*
 * Gathers header-bidding tokens from all registered adapters at once and turns the tokens present
 * when the wait ends into InstantiationRequest objects. For each adapter entry it starts an
 * asynchronous fetchToken call with a TokenFetchCallback and arms a Timer with a TokenTimeoutTask.
 * Both share an isTimedOut flag and a TokenFetchTask that reports failures and counts down a
 * shared latch. The calling thread then waits on the latch for up to timeoutMillis and builds
 * requests from whatever is in tokensMap at that point.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import androidx.work.MediationUtils;

import com.unity3d.mediation.instantiationservice.InstantiationRequest;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HeaderBiddingTokenCollector implements LoadStateMarker {
    /**
     * Serves both as each per-adapter timer delay and as the overall latch wait. It is 100 ms by
     * default and can be changed.
     */
    public long timeoutMillis = HeaderBiddingTokenCollector.DEFAULT_TIMEOUT_MILLIS;
    private static final long DEFAULT_TIMEOUT_MILLIS = 100;

    /**
     * Values are cast to AdapterHolder. The result loop looks up the keys of tokensMap here, so
     * each key stored there needs a matching entry, or adapterHolder is null.
     */
    public final HashMap adapterEntries = new HashMap<>();
    public final DiagnosticEventReporter tracker;

    public HeaderBiddingTokenCollector(DiagnosticEventReporter tracker) {
        this.tracker = tracker;
    }

    /**
     * Gets mediation adapters tokens IN PARALEL.
     */
    public final ArrayList collectTokens(int usageType, final String adUnitId) {
        ArrayList instantiationRequests = new ArrayList<>();

        // With no adapters, returns the empty list at once, without creating a latch or timers.
        if (this.adapterEntries.isEmpty()) {
            return instantiationRequests;
        }

        // A concurrent map, because token callbacks and timers may write from other threads while
        // this thread later reads it.
        final ConcurrentHashMap tokensMap = new ConcurrentHashMap<>();
        int numberOfRequests = this.adapterEntries.size();
        // One count per adapter. For example, three adapters give a latch of 3, and the wait ends
        // early only after all three have counted down.
        final CountDownLatch latch = new CountDownLatch(numberOfRequests);

        for (Map.Entry adapterEntry : (Set<Map.Entry>) this.adapterEntries.entrySet()) {
            final AdapterHolder adapterHolder = (AdapterHolder) adapterEntry.getValue();
            final Enums.AdNetworkName adNetwork = adapterHolder.getAdNetworkName();
            long startTimeMs = SystemClock.elapsedRealtime();
            AdapterSummary adapterInfo = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(MediationUtils.toAdNetwork(adNetwork));
            AdapterSummary sdkInfo = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(MediationUtils.toAdNetwork(adNetwork));
            // Prefix for error reports, built now so that it records the adapter's initialization
            // state at the moment the fetch started.
            String abstractAdUnitId = "Unable to retrieve header bidding token for ad network: " + adNetwork + ", adapterVersion: " + (adapterInfo == null ? "N/A" : adapterInfo.adapterSDKVersion) + ", sdkVersion: " + (sdkInfo == null ? "N/A" : sdkInfo.adNetworkSDKVersion) + ", adapterInitializationState: " + ((AdapterInitializationState) adapterHolder.state.get()).name() + ", due to:";
            final TokenFetchTask startTimeTracker = new TokenFetchTask(this, tokensMap, adapterEntry, adUnitId, adNetwork, startTimeMs, adapterHolder, abstractAdUnitId, latch);

            // Copied into a local so the timer task gets the value read for this request.
            final long timeoutGuard = timeoutMillis;
            // Shared by the timer task and the token callback so the two can coordinate on whether
            // this fetch has timed out.
            final AtomicBoolean isTimedOut = new AtomicBoolean(false);
            // A new Timer is created for each adapter and handed to that adapter's token callback.
            Timer timer = new Timer();
            timer.schedule(new TokenTimeoutTask(isTimedOut, startTimeTracker, timeoutGuard), timeoutGuard);
            androidx.emoji2.text.AppContextHolder context = adapterHolder.context;
            com.google.firebase.messaging.TokenFetchCallback tokenCallback = new com.google.firebase.messaging.TokenFetchCallback(isTimedOut, startTimeTracker, timer);
            adapterHolder.adapter.fetchToken(context.context, tokenCallback);
        }

        // The wait returns after timeoutMillis even if counts remain, and adapters whose tokens
        // are not in the map are absent from the result. After an interrupt, the loop below still
        // runs with what has arrived.
        try {
            // Wait for the request with the maximal timeout.
            latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restore the interrupted status
            Thread.currentThread().interrupt();
        }

        // Convert all the tokens into instantiation requests.
        for (Map.Entry tokenEntry : (Set<Map.Entry>) tokensMap.entrySet()) {
            // Only tokens that arrived are iterated, so the returned list can be shorter than
            // adapterEntries. For example, 3 adapters with one token missing yield 2 requests.
            AdapterHolder adapterHolder = (AdapterHolder) this.adapterEntries.get(tokenEntry.getKey());
            Enums.AdNetworkName adNetwork = adapterHolder.getAdNetworkName();
            String token = (String) tokensMap.get(tokenEntry.getKey());
            AdapterSummary adapterInfo = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(MediationUtils.toAdNetwork(adapterHolder.getAdNetworkName()));
            AdapterSummary sdkInfo = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(MediationUtils.toAdNetwork(adapterHolder.getAdNetworkName()));
            instantiationRequests.add(
                    new InstantiationRequest(
                            adNetwork,
                            token,
                            adapterHolder.attributes,
                            adapterInfo == null ? "N/A" : adapterInfo.adapterSDKVersion,
                            sdkInfo == null ? "N/A" : sdkInfo.adNetworkSDKVersion));
        }

        return instantiationRequests;
    }

}
