/*
 * Runs when the game-launch scan animation finishes. It stops the remaining animators, resets the
 * icon and then tries to open the chosen game directly. If the launch throws, it starts a
 * background task for that single game and logs the failure.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import app.util.CommonUtils;

import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.activity.SelmeMexAnimActivity;

import java.util.ArrayList;

import task.GameAppsAsyncTask;

public final class SelmeMexAnimEndListener extends AnimatorListenerAdapter {
    public final SelmeMexAnimActivity activity;

    public SelmeMexAnimEndListener(final SelmeMexAnimActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
        final SelmeMexAnimActivity activity = this.activity;
        // A finishing activity is left alone, so nothing is launched after the screen is closing.
        if (!activity.isFinishing()) {
            if (activity.animatorSet != null) {
                // Listeners are removed before cancel, because cancelling an Animator fires its
                // end callbacks and could run this work a second time.
                activity.animatorSet.removeAllListeners();
                activity.animatorSet.cancel();
            }
            if (activity.rotateAnimator != null) {
                activity.rotateAnimator.removeAllListeners();
                activity.rotateAnimator.cancel();
            }
            activity.scanImage.setVisibility(View.GONE);
            activity.appImage.setTranslationX(0.0f);
            activity.appImage.setTranslationY(0.0f);
            // With no game selected, the screen just closes.
            if (activity.gameApp == null) {
                activity.finish();
            }
            else {
                final Intent intent = new Intent();
                // An explicit component is built from the game's package and activity names, so
                // only that one activity can receive the intent.
                intent.setComponent(new ComponentName(activity.gameApp.packageName, activity.gameApp.activityName));
                intent.setFlags(268435456);
                try {
                    activity.startActivity(intent);
                    // These are set only after startActivity returns, so they record a launch that
                    // succeeded and when it happened.
                    activity.guardedState = true;
                    activity.startTime = System.currentTimeMillis();
                }
                catch (Exception ex) {
                    final GameApp gameApp = activity.gameApp;
                    final ArrayList<GameApp> list = new ArrayList<>();
                    list.add(gameApp);
                    // The task is stored in loadTask before it runs, so the activity keeps a
                    // reference to the work in flight.
                    final GameAppsAsyncTask appsTask = new GameAppsAsyncTask(activity, list);
                    activity.loadTask = appsTask;
                    appsTask.listener = new androidx.core.app.c_2(gameApp, 22);
                    CommonUtils.executeTask(appsTask, new Void[0]);
                    SelmeMexAnimActivity.logger.d("Failed to open game, e: ", ex);
                }
            }
        }
    }
}
