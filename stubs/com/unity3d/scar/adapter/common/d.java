// Stand-in for Unity Ads SCAR: the ad listener wrapper's load-failure callback.
package com.unity3d.scar.adapter.common;

public interface d {
    void onAdFailedToLoad(int errorCode, String errorMessage);
}
