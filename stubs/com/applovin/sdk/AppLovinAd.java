// Stand-in for the AppLovin ad.
package com.applovin.sdk;

public interface AppLovinAd {
    AppLovinAdSize getSize();
}
