/*
 * Reveals the guide activity's star view once an animation ends and posts a follow-up task on that
 * view, doing neither if the activity is already destroyed or finishing.
 */
package app.telsara;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ironsource.gx_2;

import fancy.lib.telsara.ui.activity.TelsaRaGuideActivity;

public final class NotificationGuideViewShowListener extends AnimatorListenerAdapter {

    public final TelsaRaGuideActivity activity;

    public NotificationGuideViewShowListener(TelsaRaGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TelsaRaGuideActivity activity = this.activity;
        // Animator callbacks can still arrive after the activity starts closing, so its views are
        // left alone then.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            activity.starView.setVisibility(View.VISIBLE);
            View starView = activity.starView;
            starView.post(new gx_2(starView, 25));
        }

    }
}
