// Stand-in for the Unity/ironSource ads SDK's InitRequest: the app key the SDK starts with.
package com.unity3d.ironsourceads;

public class InitRequest {
    private final String appKey;

    public InitRequest(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
