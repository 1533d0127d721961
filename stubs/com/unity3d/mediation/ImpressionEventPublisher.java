// Stand-in for the Unity Mediation SDK's ImpressionEventPublisher: it logs each impression (the
// tree calls it both publish and publishImpression).
package com.unity3d.mediation;

import android.util.Log;

public final class ImpressionEventPublisher {
    private ImpressionEventPublisher() {
    }

    /**
     * Only logs; no subscribers are notified.
     */
    public static void publishImpression(String adUnitId, ImpressionData impressionData) {
        Log.d("UnityMediation", "Impression of " + adUnitId + ": "
                + (impressionData == null ? "no data" : impressionData.getAllData()));
    }

    public static void publish(String adUnitId, ImpressionData impressionData) {
        publishImpression(adUnitId, impressionData);
    }
}
