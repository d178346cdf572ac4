// Stand-in for the Unity Ads / LevelPlay SDK's LevelPlayInitListener: what is told how LevelPlay started.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitSuccess(Object configuration);

    void onInitFailed(Object error);
}
