/*
 * Receives the AppLovin SDK initialization callback and writes one fixed debug line under the
 * "AdNetwork" tag when it completes.
 */
package com.synerex.ads.util;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final AdConfig config;
    public AppLovinInitListener(AdConfig config) {
        this.config = config;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Log.d("AdNetwork", "APPLOVIN, APPLOVIN_MAX, FAN_BIDDING_APPLOVIN_MAX onSdkInitialized");
    }
}
