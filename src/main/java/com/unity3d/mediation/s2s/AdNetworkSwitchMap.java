package com.unity3d.mediation.s2s;

import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * The switch map RewardedAdEventHandler maps an adapter network through: by ordinal, ADCOLONY to
 * SNAPCHAT give 1 to 10 and UNKNOWN gives 0.
 */
public final class AdNetworkSwitchMap {
    public static final int[] CASES = new int[AdNetwork.values().length];

    static {
        AdNetwork[] networks = AdNetwork.values();
        // Starts at 1, so entry 0 keeps Java's default 0; every other entry holds the constant's
        // own ordinal.
        for (int index = 1; index < networks.length; index++) {
            CASES[networks[index].ordinal()] = index;
        }
    }
}
