// Stand-in for the Unity Ads SDK's InMemoryTokenStorage: keeps the native token in memory.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    public static volatile String nativeToken;

    private InMemoryTokenStorage() {
    }

    /** Keeps the token. */
    public static void a(String token) {
        nativeToken = token;
    }
}
