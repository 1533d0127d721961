// Stand-in for the AppLovin AppLovinAdSize.
package com.applovin.sdk;

public final class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize(320, 50, "BANNER");
    public static final AppLovinAdSize LEADER = new AppLovinAdSize(728, 90, "LEADER");
    public static final AppLovinAdSize MREC = new AppLovinAdSize(300, 250, "MREC");
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize(-1, -1, "INTERSTITIAL");

    public final int width;
    public final int height;
    public final String label;

    private AppLovinAdSize(int width, int height, String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }
}
