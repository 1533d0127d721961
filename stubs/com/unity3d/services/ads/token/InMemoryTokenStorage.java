// Stand-in for Unity Ads InMemoryTokenStorage: a(String) keeps the native token.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    public static String nativeToken;

    private InMemoryTokenStorage() {}

    public static void a(String token) {
        nativeToken = token;
    }
}
