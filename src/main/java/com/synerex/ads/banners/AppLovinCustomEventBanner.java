package com.synerex.ads.banners;

/**
 * Key of the AppLovin banner custom-event extras ("zone_id") in an AdMob request.
 */
public final class AppLovinCustomEventBanner {
}
