// Stand-in for AppLovin MAX MaxAd.
package com.applovin.mediation;

/**
 * Only the unit id is given here; MAX's MaxAd also gives format and network.
 */
public interface MaxAd {
    String getAdUnitId();
}
