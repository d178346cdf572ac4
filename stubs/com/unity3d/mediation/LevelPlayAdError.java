// Stand-in for the Unity LevelPlay SDK's LevelPlayAdError: why an ad failed.
package com.unity3d.mediation;

public class LevelPlayAdError {
    public final int errorCode;
    public final String errorMessage;

    public LevelPlayAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
