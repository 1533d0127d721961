package androidx.core.provider;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.TooManyLoadRequestsException;
import com.unity3d.mediation.LoadLimiterMarker;
import com.unity3d.mediation.reporting.ReportingSink;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Two services of the mediation SDK (R8 put them in this package; not the core library's).
 * kind 21 limits the loads of each ad unit: at most maxLoads loads within windowMillis milliseconds, counting
 * all loads (loadCounts) and loads of an unloaded unit (unloadedLoadCounts). kind 22 reports the
 * SDK's crashes: reportCrash(throwable) logs them.
 */
public final class LoadLimitAndCrashService implements LoadLimiterMarker, ReportingSink {
    public final int kind;
    /**
     * These map ad unit id to count. merge makes each increment atomic per key.
     */
    public final ConcurrentHashMap<String, Integer> loadCounts = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Integer> unloadedLoadCounts = new ConcurrentHashMap<>();
    public final AtomicInteger maxLoads = new AtomicInteger(3);
    public final AtomicLong windowMillis = new AtomicLong(30000L);
    /**
     * Load timestamps per ad unit, oldest first.
     */
    public final ConcurrentHashMap<String, ArrayDeque<Long>> loadTimes = new ConcurrentHashMap<>();
    public final Object[] dependencies;

    public LoadLimitAndCrashService(int kind) {
        this.kind = kind;
        this.dependencies = new Object[0];
    }

    public LoadLimitAndCrashService(ResponseHandler hosts, Object gameInfo, ResponseHandler httpClient, ResponseHandler session,
            Object deviceInfo, int kind) {
        this.kind = kind;
        this.dependencies = new Object[] {hosts, gameInfo, httpClient, session, deviceInfo};
    }

    /**
     * Records a load of the ad unit; throws TooManyLoadRequestsException when it would pass maxLoads loads
     * within windowMillis ms.
     */
    public final void checkLoadLimit(String adUnitId) throws TooManyLoadRequestsException {
        // computeIfAbsent creates at most one deque per unit, so every caller locks the same
        // object.
        ArrayDeque<Long> loads = loadTimes.computeIfAbsent(adUnitId, id -> new ArrayDeque<>());
        // ArrayDeque is not thread-safe. Locking the deque serializes checks for one unit while
        // other units proceed.
        synchronized (loads) {
            long now = System.currentTimeMillis();
            // With the defaults 3 and 30000: after loads at 0, 10000 and 20000, a load at 25000
            // throws. At 30001 the load at 0 is dropped and the new load passes. At exactly 30000
            // it is kept.
            while (!loads.isEmpty() && now - loads.peekFirst() > windowMillis.get()) {
                loads.pollFirst();
            }
            // A rejected load is not recorded, so retries do not extend the block.
            if (loads.size() >= maxLoads.get()) {
                throw new TooManyLoadRequestsException("Too many load requests for ad unit " + adUnitId + ": at most " + maxLoads.get()
                        + " loads are allowed within " + windowMillis.get() + " ms.");
            }
            loads.addLast(now);
        }
    }

    /** Counts one more load of the ad unit. */
    public final void countLoad(String adUnitId) {
        loadCounts.merge(adUnitId, 1, Integer::sum);
    }

    /** Counts one more load of the ad unit while it was unloaded. */
    public final void countUnloadedLoad(String adUnitId) {
        unloadedLoadCounts.merge(adUnitId, 1, Integer::sum);
    }

    /** Reports a crash of the SDK's code. */
    public final void reportCrash(Throwable throwable) {
        // Only the throwable's toString is logged; no throwable is passed along.
        ResponseHandler.logError("Unity Mediation crash: " + throwable, null);
    }
}
