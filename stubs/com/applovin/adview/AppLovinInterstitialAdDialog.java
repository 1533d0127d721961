// Stand-in for the AppLovin AppLovinInterstitialAdDialog.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Declares only two of the SDK interface's methods.
 */
public interface AppLovinInterstitialAdDialog {
    void showAndRender(AppLovinAd ad);

    void setAdDisplayListener(AppLovinAdDisplayListener listener);
}
