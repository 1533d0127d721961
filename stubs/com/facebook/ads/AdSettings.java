// Stand-in for Meta Audience Network AdSettings: the settings are only kept.
package com.facebook.ads;

import android.content.Context;

public final class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }

    static boolean testMode;
    static IntegrationErrorMode integrationErrorMode;

    private AdSettings() {}

    public static void turnOnSDKDebugger(Context context) {}

    /**
     * Only stored; unlike Audience Network, nothing here switches to test ads.
     */
    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        integrationErrorMode = mode;
    }
}
