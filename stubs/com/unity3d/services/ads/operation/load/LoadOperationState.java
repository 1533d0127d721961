// Stand-in for Unity Ads' load operation state: the load-timeout step, a no-op here.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void a(LoadOperationState state) {
    }
}
