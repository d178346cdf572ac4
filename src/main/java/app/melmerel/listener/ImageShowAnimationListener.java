/*
 * Animator listener for the end of the viewer's show-controls animation: it sets controlsShown to
 * true and clears animating. Neither field changes until onAnimationEnd fires.
 */
package app.melmerel.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.melmerel.ui.activity.MelmeRelImageViewActivity;

/**
 * MelmeRelImageViewActivity 显示控制栏动画结束时的收尾：
 * 标记控制栏已显示，并清除动画进行中标记。
 */
public final class ImageShowAnimationListener extends AnimatorListenerAdapter {

    private final MelmeRelImageViewActivity activity;

    public ImageShowAnimationListener(MelmeRelImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MelmeRelImageViewActivity self = activity;
        self.controlsShown = true;
        self.animating = false;
    }
}
