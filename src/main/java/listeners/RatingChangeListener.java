package listeners;

import android.widget.RatingBar;
import android.widget.TextView;

import com.welvelix.common.ui.dialog.BaseRateStarsDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * When the user picks a rating, stops the stars' hint animation and shows the comment that goes
 * with the number of stars.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final BaseRateStarsDialogFragment fragment;
    public final TextView commentView;

    public RatingChangeListener(BaseRateStarsDialogFragment fragment, TextView commentView) {
        this.fragment = fragment;
        this.commentView = commentView;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (fragment.animator != null) {
            // Stopped for good: no end callback queues the hint again over the user's stars.
            fragment.animator.removeAllListeners();
            fragment.animator.cancel();
        }
        // The hint no longer runs, so the button takes presses again.
        fragment.animationStarted = false;
        String[] comments = ratingBar.getResources().getStringArray(R.array.th_rate_star_comments);
        int stars = Math.round(rating);
        commentView.setText(stars >= 1 && stars <= comments.length ? comments[stars - 1] : null);
    }
}
