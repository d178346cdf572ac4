/*
 * Runs the screen that shows empty-folder cleaning and its finished state. onCreate either jumps
 * straight to the "all cleaned" state when the launching intent says there is nothing to clean, or
 * passes the folder list from RouterManager to the presenter. showProgress and setStatus drive a
 * Lottie animation and a 4-second count-up, and the count-up's end calls showCleanResult.
 * showCleanResult fills resultInfo and okIcon, which onDelayedResume later hands to
 * showFragmentWithDelay. Once the OK-icon animation starts, resultShown blocks the back button.
 */
package fancy.lib.emptyfolder.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.actions.ActionRunnable;
import analytics.Analytics;
import app.emptyfolder.CleanEmptyFolderAnimationListener;
import app.permission.ui.BaseInterstitialActivity;
import contract.CleanPresenter;
import ui.view.ListResultView;
import app.handlers.ViewAnimatorUpdateListener;
import listeners.AnimatorUpdateHandler;
import logging.Logger2;
import mvp.PresenterBinding;
import router.RouterManager;
import android.util.Pair;
import tracking.TrackingName;

import com.airbnb.lottie.LottieAnimationView;

import fancy.lib.emptyfolder.ui.presenter.CleanEmptyFolderPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.List;

@PresenterBinding(CleanEmptyFolderPresenter.class)
public class CleanEmptyFolderActivity extends BaseInterstitialActivity<CleanPresenter> implements ListResultView {

    public static final Logger2 LOG = new Logger2("CleanEmptyFolderActivity");

    public LottieAnimationView lottieAnimation;
    public View resultView;
    public TextView cleanedCountText;
    /**
     * Last count from setStatus; showCleanResult(false) formats it into the title and the result
     * message.
     */
    public int cleanedCount;
    public ValueAnimator countAnimator;
    /**
     * Title and message pair for the result fragment, built only in showCleanResult; it stays null
     * until that method has run.
     */
    public Pair resultInfo;
    public View completeView;
    public TextView titleText;
    public ImageView okIcon;
    public final TrackingName trackingName = new TrackingName("N_TR_EmptyFolder");
    /**
     * Set when the OK-icon animation starts; from then on onBackPressed ignores back presses.
     */
    public boolean resultShown = false;

    @Override
    public final String getTaskResultAdPlacement() {
        return "I_TRB_EmptyFolder";
    }

    @Override
    public final String getFinishAdPlacement() {
        return "I_TRA_EmptyFolder";
    }

    @Override
    public final void onDelayedResume() {
        // Passes the result pair and the OK icon set by showCleanResult, so it relies on that
        // method having run before this callback.
        showFragmentWithDelay(10, R.id.main, resultInfo, trackingName, okIcon, 500);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_empty_folder);
        resultView = findViewById(R.id.v_result);
        cleanedCountText = findViewById(R.id.tv_cleaned_count);
        lottieAnimation = findViewById(R.id.lottie_animation);
        titleText = findViewById(R.id.tv_title);
        completeView = findViewById(R.id.v_complete);
        // Only on first creation; after a recreation with saved state, neither the shortcut nor
        // the presenter call runs again.
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra("no_need_to_clean_empty_folder", false)) {
                showCleanResult(true);
                return;
            }
            // The folder list comes from RouterManager under this key rather than from the intent,
            // so whoever launches this screen must have stored it there first.
            List emptyFolders = (List) RouterManager.getInstance().get("empty_folder://empty_folders");
            ((CleanPresenter) presenterHolder.getPresenter()).showItems(emptyFolders);
        }
    }

    @Override
    public final void onDestroy() {
        // Listeners are removed before cancel() because cancel() also fires onAnimationEnd, which
        // would otherwise run showCleanResult on a destroyed activity.
        if (countAnimator != null) {
            countAnimator.removeAllUpdateListeners();
            countAnimator.removeAllListeners();
            countAnimator.cancel();
            countAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public final void showProgress() {
        // Plays only frames 0 to 16 of the animation; the end listener cancels it later if it is
        // still running.
        lottieAnimation.setMinAndMaxFrame(0, 16);
        lottieAnimation.playAnimation();
        lottieAnimation.addAnimatorListener(new CleanEmptyFolderAnimationListener(this));
    }

    @Override
    public final void setStatus(int cleaned) {
        LOG.debug("empty folders cleaned: " + cleaned);
        cleanedCount = cleaned;
        resultView.setVisibility(View.VISIBLE);
        // For example, with cleaned = 12 the counter climbs from 0 to 12 over 4000 ms with easing
        // at both ends; with 0 it still runs the full duration before showing the result.
        countAnimator = ValueAnimator.ofInt(0, cleaned);
        countAnimator.setDuration(4000);
        countAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        countAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 1));
        countAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (lottieAnimation.isAnimating()) {
                    lottieAnimation.cancelAnimation();
                }
                // Sets the exact final number, so the shown count does not depend on the last
                // update tick.
                cleanedCountText.setText(String.valueOf(cleaned));
                showCleanResult(false);
            }
        });
        countAnimator.start();
        Analytics.getInstance().sendEvent("clean_empty_folder", null);
    }

    public final void showCleanResult(boolean alreadyNotThere) {
        lottieAnimation.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the count area's space in the layout while the
        // completion view appears.
        resultView.setVisibility(View.INVISIBLE);
        completeView.setVisibility(View.VISIBLE);
        // True only on the intent shortcut from onCreate, where no count exists, so fixed strings
        // without a number are used.
        if (alreadyNotThere) {
            titleText.setText(R.string.text_msg_all_empty_folders_cleaned);
            resultInfo = new Pair(getString(R.string.title_empty_folder_cleaner), getString(R.string.text_msg_all_empty_folders_cleaned));
        } else {
            titleText.setText(getString(R.string.text_msg_empty_folders_cleaned, cleanedCount));
            resultInfo = new Pair(getString(R.string.title_empty_folder_cleaner), getString(R.string.text_task_result_empty_folders_cleaned, cleanedCount));
        }
        okIcon = findViewById(R.id.iv_ok);
        okIcon.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ViewAnimatorUpdateListener(this, 2));
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new CleanAnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                // Back is locked once the result animation begins, not after it ends.
                resultShown = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Here "this" is the listener itself, which reaches the activity through its outer
                // field; the follow-up action runs 500 ms after the 500 ms fade-in.
                new Handler().postDelayed(new ActionRunnable(this, 18), 500);
            }
        });
        animator.start();
    }

    public class CleanAnimatorListener extends AnimatorListenerAdapter {
        public final CleanEmptyFolderActivity outer = CleanEmptyFolderActivity.this;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onBackPressed() {
        if (resultShown) {
            return;
        }
        super.onBackPressed();
    }
}
