// Stand-in for Unity Ads SharedInstances: a(Invocation) hands an invocation to the webview
// bridge, which does not exist here, so it is only logged.
package com.unity3d.services.core.webview.bridge;

import android.util.Log;

public final class SharedInstances {
    private SharedInstances() {}

    public static void a(Invocation invocation) {
        Log.d("UnityAds", "invocation callback: " + invocation);
    }
}
