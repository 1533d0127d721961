package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.ad.banner.BannerAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAd;

/**
 * Base AdapterFactory class that all factories must extend. Provides the ad network name, the SDK version
 * and the ad instances of a network.
 */

public abstract class AdapterFactory {

    /**
     * Creates an instance of BannerAd for the given network provider
     *
     * @return BannerAd instance
     */
    public BannerAd createBannerAd() {
        // The default is null, so a factory without banner support returns null and callers must
        // check for it.
        return null;
    }

    /**
     * Creates an instance of InterstitialAd for the given network provider
     *
     * @return InterstitialAd instance
     */
    public abstract InterstitialAd createInterstitialAd();

    /**
     * Creates an instance of RewardedAd for the given network provider
     *
     * @return RewardedAd instance
     */
    public abstract RewardedAd createRewardedAd();

    /**
     * Creates an instance of MediationAdapter to initialize Ad Networks and load ads
     *
     * @return MediationAdapter instance
     */
    public MediationAdapter createAdapter() {
        // Also null unless overridden. Interstitial and rewarded factories are abstract and must
        // be supplied.
        return null;
    }

    /**
     * Retrieves the ad network name
     *
     * @return Name of the ad network
     */
    public abstract String getNetworkName();

    /**
     * Retrieves the current SDK version for ad network
     *
     * @return SDK Version Name
     */
    public abstract String getSdkVersion();
}
