/*
 * This starts the Audience Network SDK and logs the SDK's result message when initialization
 * finishes. It returns early when the SDK already reports itself initialized. In debug mode it
 * first turns on the SDK debugger, test mode and the crash-on-integration-error setting.
 */
package com.synerex.ads.helper;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public final class FacebookAdsHelper implements AudienceNetworkAds.InitListener {

    @SuppressWarnings("unused")
    public static void initialize(final Context context, final boolean debugMode) {
        if (AudienceNetworkAds.isInitialized(context)) {
            return;
        }

        // These settings are applied before the init settings are built and started.
        if (debugMode) {
            AdSettings.turnOnSDKDebugger(context);
            AdSettings.setTestMode(true);
            AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        }
        AudienceNetworkAds
                .buildInitSettings(context)
                .withInitListener(new FacebookAdsHelper())
                .initialize();
    }

    @Override
    public final void onInitialized(final AudienceNetworkAds.InitResult result) {
        Log.d("FBAudienceNetwork", result.getMessage());
    }
}
