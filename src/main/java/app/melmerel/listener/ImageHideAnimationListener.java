/*
 * Animator listener for the end of the viewer's hide-controls animation: it sets controlsShown and
 * animating to false. Both fields are written only in onAnimationEnd, so they keep their old
 * values until the animation finishes.
 */
package app.melmerel.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.melmerel.ui.activity.MelmeRelImageViewActivity;

/**
 * MelmeRelImageViewActivity 隐藏控制栏动画结束时的收尾：两个标记都置为 false。
 */
public final class ImageHideAnimationListener extends AnimatorListenerAdapter {

    private final MelmeRelImageViewActivity activity;

    public ImageHideAnimationListener(MelmeRelImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MelmeRelImageViewActivity self = activity;
        self.controlsShown = false;
        self.animating = false;
    }
}
