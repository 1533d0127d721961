package com.synerex.ads.interstitials;

/**
 * Key of the AppLovin interstitial custom-event extras ("zone_id") in an AdMob request.
 */
public final class AppLovinCustomEventInterstitial {
}
