package androidx.work;

import android.os.SystemClock;

import com.google.protobuf.Timestamp;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Shared helpers of the mediation code (R8 put them in this package; not WorkManager's).
 */
public final class MediationUtils {
    private MediationUtils() {
    }

    /** Milliseconds since start, a SystemClock.elapsedRealtime() value. */
    public static long elapsedSince(long start) {
        // start must also come from elapsedRealtime. It keeps counting in deep sleep and clock
        // changes do not move it.
        return SystemClock.elapsedRealtime() - start;
    }

    /** The current time as a protobuf timestamp. */
    public static Timestamp currentTimestamp() {
        long now = System.currentTimeMillis();
        // For now = 5123, seconds is 5 and nanos 123000000. At most 999 ms times 1000000 fits in
        // an int.
        return Timestamp.newBuilder()
                .setSeconds(now / 1000L)
                .setNanos((int) (now % 1000L) * 1000000)
                .build();
    }

    /** The adapter network of an instantiation service network name; any other name throws. */
    public static AdNetwork toAdNetwork(Enums.AdNetworkName adNetworkName) {
        // A null name throws NullPointerException at the switch. Names without a case here throw
        // IllegalArgumentException.
        switch (adNetworkName) {
            case ADCOLONY:
                return AdNetwork.ADCOLONY;
            case ADMOB:
                return AdNetwork.ADMOB;
            case APPLOVIN:
                return AdNetwork.APPLOVIN;
            case FACEBOOK:
                return AdNetwork.FACEBOOK;
            case IRONSOURCE:
                return AdNetwork.IRONSOURCE;
            case MOPUB:
                return AdNetwork.MOPUB;
            case UNITY:
                return AdNetwork.UNITY;
            case VUNGLE:
                return AdNetwork.VUNGLE;
            case MINTEGRAL:
                return AdNetwork.MINTEGRAL;
            case SNAPCHAT:
                return AdNetwork.SNAPCHAT;
            default:
                throw new IllegalArgumentException("Unknown ad network: " + adNetworkName);
        }
    }
}
