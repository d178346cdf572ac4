// Stand-in for the Unity Ads / LevelPlay SDK's AndroidWebViewContainer: the web view of its ad player.
package com.unity3d.ads.adplayer;

import android.view.MotionEvent;
import android.view.View;

public class AndroidWebViewContainer {
    public MotionEvent lastTouch;

    /** Keeps the touch and lets the web view have it. */
    public static boolean a(AndroidWebViewContainer container, View view, MotionEvent event) {
        container.lastTouch = event;
        return false;
    }
}
