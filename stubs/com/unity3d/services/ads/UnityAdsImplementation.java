// Stand-in for Unity Ads' implementation class: the token request, which has no token to give here.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public final class UnityAdsImplementation {
    private UnityAdsImplementation() {}

    public static void a(IUnityAdsTokenListener listener) {
    }
}
