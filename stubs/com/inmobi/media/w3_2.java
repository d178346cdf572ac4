// Stand-in for an internal class of the InMobi SDK: a view that keeps its last touch.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class w3_2 {
    public float lastX;
    public float lastY;

    public static boolean a(w3_2 owner, View view, MotionEvent event) {
        owner.lastX = event.getX();
        owner.lastY = event.getY();
        return false;
    }

    public static boolean c(w3_2 owner, View view, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
