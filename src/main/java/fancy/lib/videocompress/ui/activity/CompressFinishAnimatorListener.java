/*
 * When the compressing animation ends, switches the activity from the progress screen to the
 * result screen. It restyles the title bar, hides the compressing views and shows the result area.
 * It then writes a summary counted from the activity's resultsByPath map, resizes the summary
 * panel and grows the OK icon. One second later it posts the supplied task on the activity's main
 * handler.
 */
package fancy.lib.videocompress.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import utils.DimensionUtils;
import utils.ScreenUtils;
import videocompress.model.CompressResult;

public final class CompressFinishAnimatorListener extends AnimatorListenerAdapter {
    public final VideoCompressingActivity activity;
    public final View compressingView;
    public final Runnable endAction;

    public CompressFinishAnimatorListener(VideoCompressingActivity videoCompressingActivity, View view, Runnable runnable) {
        this.activity = videoCompressingActivity;
        this.compressingView = view;
        this.endAction = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        TitleBar.Configure configure = this.activity.titleBar.getConfigure();
        configure.setTitle(R.string.title_video_compress);
        TitleBar titleBar = this.activity.titleBar;
        // -1 is the ARGB int 0xFFFFFFFF, so the title text and icons become opaque white.
        titleBar.titleTextColor = -1;
        titleBar.iconColor = -1;
        titleBar.backgroundColor = ContextCompat.getColor(this.activity.titleBar.getContext(), R.color.colorPrimary);
        configure.apply();
        this.compressingView.setVisibility(View.GONE);
        this.activity.findViewById(R.id.v_compressing).setVisibility(View.GONE);
        this.activity.findViewById(R.id.v_result).setVisibility(View.VISIBLE);
        // Counts successful results. If every entry succeeded, the plain finish text is used; an
        // empty map also takes this branch, since 0 equals 0. Otherwise both counts are shown:
        // with 3 successes out of 5, the arguments are 3 and 2, and the plural is chosen by 3.
        int count = 0;
        for (CompressResult r : this.activity.resultsByPath.values()) {
            if (r.success) {
                count++;
            }
        }
        if (count == this.activity.resultsByPath.size()) {
            this.activity.resultMessageView.setText(this.activity.getResources().getQuantityString(R.plurals.video_compress_finish_hint, this.activity.resultsByPath.size(), new Object[]{Integer.valueOf(this.activity.resultsByPath.size())}));
        } else {
            this.activity.resultMessageView.setText(this.activity.getResources().getQuantityString(R.plurals.video_compress_finish_with_failed_hint, count, new Object[]{Integer.valueOf(count), Integer.valueOf(this.activity.resultsByPath.size() - count)}));
        }
        ViewGroup.LayoutParams lp = this.activity.resultSummaryView.getLayoutParams();
        lp.height = DimensionUtils.dpToPx(ScreenUtils.getScreenHeight(this.activity.resultSummaryView.getContext()));
        this.activity.resultSummaryView.setLayoutParams(lp);
        // The icon scales to full size over 500 ms. The end task is delayed 1000 ms, so it runs
        // after the icon has finished growing.
        this.activity.okIconView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500).start();
        this.activity.mainHandler.postDelayed(this.endAction, 1000);
    }
}
