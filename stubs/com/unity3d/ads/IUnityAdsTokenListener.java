// Stand-in for Unity Ads' token listener; the code only passes it along.
package com.unity3d.ads;

/**
 * Empty here; Unity Ads declares onUnityAdsTokenReady.
 */
public interface IUnityAdsTokenListener {
}
