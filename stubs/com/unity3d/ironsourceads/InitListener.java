// Stand-in for the Unity/ironSource ads SDK's InitListener: told how the SDK start went.
package com.unity3d.ironsourceads;

public interface InitListener {
    void onInitSuccess();

    void onInitFailed(String error);
}
