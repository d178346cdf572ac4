/*
 * When the graffiti animation ends, this listener switches TelsaRaMainActivity from the drawing to
 * its success state. It hides the GraffitiView and shows the success layout, text and OK icon. It
 * also stores a title and text pair on the activity and starts a one-second 0-to-1 animation.
 * Nothing happens if the view has no listener or the activity is finishing.
 */
package fancy.lib.telsara.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import logging.Logger2;

import app.telsara.TelsaRaAnimationListener;

import app.handlers.ViewAnimatorUpdateListener;

import fancy.lib.telsara.model.JunkNotificationInfo;
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import android.util.Pair;

import java.util.List;

import app.callback.DispatchCallback;

public final class GraffitiEndListener extends AnimatorListenerAdapter {
    public final GraffitiView view;

    public GraffitiEndListener(GraffitiView view) {
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        GraffitiView.GraffitiListener listener = this.view.listener;
        if (listener != null) {
            // Assumes the listener is a DispatchCallback whose target is
            // TelsaRaMainActivity; anything else throws ClassCastException.
            TelsaRaMainActivity activity = ((TelsaRaMainActivity) ((DispatchCallback) listener).target);
            Logger2 log = TelsaRaMainActivity.LOG6;
            // A finishing activity is left untouched, so no views are shown and no animations
            // start during teardown.
            if (activity.isFinishing()) {
                return;
            }
            view.setVisibility(View.GONE);
            List<JunkNotificationInfo> list = activity.junkAdapter.notifications;
            // A null list counts as zero cleaned notifications.
            int size = list == null ? 0 : list.size();
            activity.successLayout.setVisibility(View.VISIBLE);
            // The count both selects the plural form and fills the format argument; size 3, for
            // example, picks the "other" form with 3 in it.
            String text = activity.getResources().getQuantityString(R.plurals.desc_clean_junk_notification_success, size, size);
            activity.successText.setText(text);
            activity.successText.setVisibility(View.VISIBLE);
            // The text shown on screen is paired with the notification-clean title.
            activity.adHelper = new Pair(activity.getString(R.string.title_notification_clean), text);
            activity.okIcon.setVisibility(View.VISIBLE);
            // Runs for 1000 ms with ease-in-out timing; per-frame updates go to
            // ViewAnimatorUpdateListener and the end callback goes to TelsaRaAnimationListener,
            // both bound to the activity.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.addUpdateListener(new ViewAnimatorUpdateListener(activity, 5));
            animator.setDuration(1000L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new TelsaRaAnimationListener(activity));
            animator.start();
        }
    }
}
