// Stand-in for Unity Ads INativeTokenGeneratorListener.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
