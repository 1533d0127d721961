// Stand-in for the AppLovin AppLovinAdClickListener.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
