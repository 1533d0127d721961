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
 * kind 21 limits the loads of each ad unit: at most g loads within h milliseconds, counting all
 * loads (d_3) and loads of an unloaded unit (f). kind 22 reports the SDK's crashes: o(t) logs
 * them.
 */
public final class e implements LoadLimiterMarker, ReportingSink {
    public final int a;
    public final ConcurrentHashMap<String, Integer> d_3 = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Integer> f = new ConcurrentHashMap<>();
    public final AtomicInteger g = new AtomicInteger(3);
    public final AtomicLong h = new AtomicLong(30000L);
    public final ConcurrentHashMap<String, ArrayDeque<Long>> i = new ConcurrentHashMap<>();
    public final Object[] b;

    public e(int kind) {
        this.a = kind;
        this.b = new Object[0];
    }

    public e(ResponseHandler hosts, Object gameInfo, ResponseHandler httpClient, ResponseHandler session,
            Object deviceInfo, int kind) {
        this.a = kind;
        this.b = new Object[] {hosts, gameInfo, httpClient, session, deviceInfo};
    }

    /**
     * Records a load of the ad unit; throws TooManyLoadRequestsException when it would pass g loads
     * within h ms.
     */
    public final void v(String adUnitId) throws TooManyLoadRequestsException {
        ArrayDeque<Long> loads = i.computeIfAbsent(adUnitId, id -> new ArrayDeque<>());
        synchronized (loads) {
            long now = System.currentTimeMillis();
            while (!loads.isEmpty() && now - loads.peekFirst() > h.get()) {
                loads.pollFirst();
            }
            if (loads.size() >= g.get()) {
                throw new TooManyLoadRequestsException("Too many load requests for ad unit " + adUnitId + ": at most " + g.get()
                        + " loads are allowed within " + h.get() + " ms.");
            }
            loads.addLast(now);
        }
    }

    /** Counts one more load of the ad unit. */
    public final void q(String adUnitId) {
        d_3.merge(adUnitId, 1, Integer::sum);
    }

    /** Counts one more load of the ad unit while it was unloaded. */
    public final void u(String adUnitId) {
        f.merge(adUnitId, 1, Integer::sum);
    }

    /** Reports a crash of the SDK's code. */
    public final void o(Throwable throwable) {
        ResponseHandler.logError("Unity Mediation crash: " + throwable, null);
    }
}
