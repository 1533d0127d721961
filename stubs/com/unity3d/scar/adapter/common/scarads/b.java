// Stand-in for Unity Ads SCAR: the ad listener's "ad loaded" callback.
package com.unity3d.scar.adapter.common.scarads;

public interface b {
    void onAdLoaded();
}
