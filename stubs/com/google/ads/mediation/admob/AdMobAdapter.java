// Stand-in for the Google Mobile Ads AdMobAdapter: the adapter class that AdMob's own network
// extras are added under.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
