/*
 * Listens for Google Mobile Ads initialization to complete and chooses its action from a mode
 * fixed at construction. Modes 0 and 1 walk the adapter status map. Any other mode asks the Unity
 * mediation adapter manager to log adapter information for the AdMob network.
 */
package com.synerex.ads.util;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

import java.util.Map;

public final class InitStatusLogger implements OnInitializationCompleteListener {
    /**
     * Only 0 and 1 are treated apart; any other value, such as 2, takes the default branch.
     */
    public final int mode;

    public InitStatusLogger(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        switch (this.mode) {
            case 0:
            case 1:
                // Adapter statuses are read but not reported
                Map<String, AdapterStatus> adapterStatusMap = status.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                }
                return;
            default:
                MediationAdaptersManager.INSTANCE.logAdapterInfo(com.unity3d.mediation.mediationadapter.AdNetwork.ADMOB);
                return;
        }
    }
}
