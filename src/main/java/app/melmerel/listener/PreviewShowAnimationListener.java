/*
 * Animator listener for the end of the title bar show animation: it sets showControls to true and
 * clears isZoomed. PreviewToggleClickListener ignores clicks while isZoomed is set, so clearing it
 * here lets the next click toggle again.
 */
package app.melmerel.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.melmerel.ui.activity.RecycledFilePreviewActivity;

/**
 * RecycledFilePreviewActivity 显示标题栏动画结束时的收尾：
 * {@code showControls=true}；{@code isZoomed=false}。
 */
public final class PreviewShowAnimationListener extends AnimatorListenerAdapter {

    private final RecycledFilePreviewActivity activity;

    public PreviewShowAnimationListener(RecycledFilePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RecycledFilePreviewActivity a = activity;
        a.showControls = true;
        a.isZoomed = false;
    }
}
