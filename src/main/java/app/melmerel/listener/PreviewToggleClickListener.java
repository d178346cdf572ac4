/*
 * Click handler that slides the preview's title bar out of view or back in over 300 ms, chosen by
 * showControls. isZoomed works as a busy flag. It is set before the animation starts and cleared
 * by PreviewHideAnimationListener or PreviewShowAnimationListener when the animation ends, so
 * clicks made during an animation return early.
 */
package app.melmerel.listener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import fancy.lib.melmerel.ui.activity.RecycledFilePreviewActivity;

/**
 * RecycledFilePreviewActivity 的点击处理：以动画切换标题栏的显示/隐藏；动画进行中时忽略点击。
 */
public final class PreviewToggleClickListener implements View.OnClickListener {

    private final RecycledFilePreviewActivity activity;

    public PreviewToggleClickListener(RecycledFilePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RecycledFilePreviewActivity a = activity;
        if (a.isZoomed) {
            return;
        }
        a.isZoomed = true;

        AnimatorSet as = new AnimatorSet();
        as.setDuration(300);
        as.setInterpolator(new AccelerateDecelerateInterpolator());

        // Hiding animates translationY from 0 to minus the bar's height, so a 120 px bar ends at
        // -120. Showing gives only the end value 0, so it starts from the bar's current
        // translation.
        if (a.showControls) {
            // Hide controls
            ObjectAnimator topHide = ObjectAnimator.ofFloat(a.titleBar, View.TRANSLATION_Y, 0f, -a.titleBar.getHeight());
            as.playTogether(topHide);
            as.addListener(new PreviewHideAnimationListener(a));
        } else {
            // Show controls
            ObjectAnimator topShow = ObjectAnimator.ofFloat(a.titleBar, View.TRANSLATION_Y, 0f);
            as.playTogether(topShow);
            as.addListener(new PreviewShowAnimationListener(a));
        }
        as.start();
    }
}
