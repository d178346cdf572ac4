/*
 * Animator listener for the end of the title bar hide animation: it sets showControls to false and
 * clears isZoomed. PreviewToggleClickListener sets isZoomed while an animation runs, so clearing
 * it here lets the next click start a new toggle.
 */
package app.melmerel.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.melmerel.ui.activity.RecycledFilePreviewActivity;

/**
 * RecycledFilePreviewActivity 隐藏标题栏动画结束时的收尾：
 * {@code showControls=false}；{@code isZoomed=false}。
 */
public final class PreviewHideAnimationListener extends AnimatorListenerAdapter {

    private final RecycledFilePreviewActivity activity;

    public PreviewHideAnimationListener(RecycledFilePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RecycledFilePreviewActivity a = activity;
        a.showControls = false;
        a.isZoomed = false;
    }
}
