/*
 * Runs the junk-cleaning screen. It hands the selected junk and sizes to its presenter, then plays
 * two animation phases. The first phase, started by onPreviewReady, moves progress from 0 to 80
 * and the colour from red to orange over 5 s. The second phase, started by startResultAnimation,
 * moves progress from 80 to 100 and the colour from orange to blue over 2 s, then calls
 * showCleanedState(false). The presenter reports completion through onTimeUpdated, which stores
 * cleanedSize and starts the second phase only if animationDone is already true, so the two flags
 * decide which event begins that phase. showCleanedState also stores last_clean_junk_time, which
 * PrepareScanJunkActivity reads to decide whether to skip a scan.
 */
package fancy.lib.junkclean.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import ads.AdType;

import analytics.Analytics;

import app.ui.listeners.AnimatorUpdateHandler;

import app.permission.ui.BaseInterstitialActivity;

import com.velvotra.core.AdsManager;

import compat.ColorUtils;

import jalrivia.preview.ComparePageView;
import jalrivia.preview.ProgressListener;

import animation.ExitAnimationUpdateListener;

import fancy.lib.common.ui.view.ColorfulBgView;
import fancy.lib.junkclean.ui.presenter.CleanJunkPresenter;
import fancy.lib.junkclean.ui.view.JunkCleaningView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import handlers.ColorAnimatorUpdateListener;
import handlers.ProgressAnimatorUpdateListener;
import app.handlers.ViewAnimatorUpdateListener;

import callbacks.ActivityCallbacks;

import listeners.CleanedAnimatorListener;
import listeners.CleaningAnimatorListener;

import logging.Logger;

import junk.clean.JunkCleanRequest;

import mvp.PresenterBinding;

import nativead.NativeAdTracker;

import android.util.Pair;

import state.StateManager;

import app.core.JunkCleanColors;
import app.core.JunkCleanColors.GradientColors;

import utils.FileSizeFormatter;
import router.RouterManager;

import widget.CleaningAnimation;
import widget.StartAnimationRunnable;

@PresenterBinding(CleanJunkPresenter.class)
public class CleanJunkActivity extends BaseInterstitialActivity<ProgressListener> implements ComparePageView, ActivityCallbacks {

    public static final Logger logger = new Logger("CleanJunkActivity");
    /**
     * onDelayedResume passes this tracker to the result fragment along with resultNotice and
     * okImage.
     */
    public final NativeAdTracker tracker = new NativeAdTracker("N_TR_JunkClean");
    public RelativeLayout bannerAdContainer;
    public RelativeLayout bannerAdPlaceholder;

    public ColorfulBgView colorfulBgView;
    public TextView titleText;
    public TextView sizeText;
    public TextView sizeUnitText;
    public JunkCleaningView junkCleaningView;
    public ImageView okImage;
    /**
     * Title and message for the result fragment. It stays null until showCleanedState fills it in,
     * so onDelayedResume depends on that method having run.
     */
    public Pair resultNotice;
    public AdsManager.BannerAdPresenter bannerAd;

    /**
     * Both animator sets are kept so that onDestroy, or a restart of the same phase, can strip
     * their listeners and cancel them.
     */
    public AnimatorSet scanAnimatorSet;
    public AnimatorSet resultAnimatorSet;

    /**
     * Cleaned amount from onTimeUpdated. A value of zero or less makes showCleanedState(false)
     * show the generic "cleaned" text instead of a size.
     */
    public long cleanedSize = 0;
    /**
     * Set when the presenter reports completion, whether or not the first animation phase has
     * ended yet.
     */
    public boolean cleanFinished = false;
    /**
     * onTimeUpdated checks this flag to decide whether it may start the second phase immediately.
     */
    public boolean animationDone = false;

    /**
     * While true, the back callback ignores presses, so the screen cannot be left mid-clean.
     */
    public boolean isCleaning = false;

    /**
     * Opens the screen with the no-clean flag, so onCreate skips the presenter and shows the
     * cleaned state at once. Passing 0, 0 to overridePendingTransition turns off the transition
     * animation.
     */
    public static void startWithoutCleaning(Activity activity) {
        Intent intent = new Intent(activity, CleanJunkActivity.class);
        intent.putExtra("no_need_to_clean_junk", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * The junk request travels through RouterManager under a key, not as an intent extra, while
     * the two sizes go as long extras. onCreate reads them only on a fresh creation.
     */
    public static void startWithSelectedItems(Activity activity, JunkCleanRequest junks, long totalSize, long cleanedSize) {
        Intent intent = new Intent(activity, CleanJunkActivity.class);
        RouterManager.getInstance().put(junks, "junk_clean://selected_junk_items");
        intent.putExtra("app_cache_to_clean", totalSize);
        intent.putExtra("app_cache_cleaned", cleanedSize);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final void onTimeUpdated(long cleanedSize) {
        cleanFinished = true;
        logger.debug("junk cleaned: " + cleanedSize);
        this.cleanedSize = cleanedSize;
        // The result animation starts here only if the first progress phase has already ended
        if (animationDone) {
            startResultAnimation();
        }
        // One analytics event is sent for each completion report, whether or not the result
        // animation starts here.
        Analytics.getInstance().sendEvent("clean_junk", null);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_junk);

        // Preloads both interstitial placements later returned by getTaskResultAdPlacement and
        // getFinishAdPlacement, plus the banner.
        AdsManager.getInstance().preloadAd(AdType.Interstitial, "I_TRB_JunkClean");
        AdsManager.getInstance().preloadAd(AdType.Interstitial, "I_TRA_JunkClean");
        AdsManager.getInstance().preloadAd(AdType.Banner, "B_JunkCleaning");

        colorfulBgView = findViewById(R.id.bg_colorful);
        // The screen starts in red: the status bar and both background colours use the red middle
        // colour.
        GradientColors colors = JunkCleanColors.getInstance(this).redColors;
        int statusBarColorRed = colors.middleColor;
        getWindow().setStatusBarColor(statusBarColorRed);
        colorfulBgView.setColors(colors.middleColor, colors.middleColor);

        junkCleaningView = findViewById(R.id.junk_cleaning);
        sizeText = findViewById(R.id.tv_size);
        sizeUnitText = findViewById(R.id.tv_size_unit);
        titleText = findViewById(R.id.tv_title);

        bannerAdContainer = findViewById(R.id.v_banner_ad_container);
        bannerAdPlaceholder = findViewById(R.id.v_banner_ad_placeholder);

        // When no banner is ready, the container keeps its space but stays invisible, and the
        // placeholder is removed.
        if (!AdsManager.getInstance().isAdReady(AdType.Banner, "B_JunkCleaning")) {
            bannerAdContainer.setVisibility(View.INVISIBLE);
            bannerAdPlaceholder.setVisibility(View.GONE);
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (!isCleaning) {
                    finish();
                }
            }
        });

        // Runs only on first creation. After recreation the presenter is not called again and no
        // banner presenter is built.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            boolean noNeedToClean = intent.getBooleanExtra("no_need_to_clean_junk", false);
            if (noNeedToClean) {
                // In the no-clean path the banner area stays hidden even if an ad is ready,
                // because no banner presenter is created here.
                bannerAdContainer.setVisibility(View.INVISIBLE);
                showCleanedState(true);
            } else {
                JunkCleanRequest selectedJunks = (JunkCleanRequest) RouterManager.getInstance().get("junk_clean://selected_junk_items");
                long cacheToClean = getIntent().getLongExtra("app_cache_to_clean", 0);
                long cacheCleaned = getIntent().getLongExtra("app_cache_cleaned", 0);
                // Missing size extras default to 0 before they reach the presenter.
                ProgressListener progressListener = (ProgressListener) presenterHolder.getPresenter();
                progressListener.onProgressUpdated(selectedJunks, cacheToClean, cacheCleaned);

                // The banner presenter is built only when an ad is ready. When the ad shows, the
                // placeholder is removed and the container gets the placeholder background colour.
                if (AdsManager.getInstance().isAdReady(AdType.Banner, "B_JunkCleaning")) {
                    bannerAd = AdsManager.getInstance().createBannerAdPresenter(this, bannerAdContainer, "B_JunkCleaning", new AdsManager.AdShowListener() {
                        @Override
                        public final void onAdShowed() {
                            bannerAdPlaceholder.setVisibility(View.GONE);
                            bannerAdContainer.setBackgroundColor(ColorUtils.getColor(CleanJunkActivity.this, R.color.banner_ad_placeholder_bg));
                        }
                    });
                }
            }
        }

        // Runs on every creation, including recreation after a configuration change.
        StateManager.getInstance(this).setState(0);
    }

    @Override
    public final void onDestroy() {
        // Stops the cleaning view's progress and cancels its animator set, clearing the reference
        // so it is not cancelled twice.
        if (junkCleaningView != null) {
            junkCleaningView.progressView.running = false;
            CleaningAnimation delete = junkCleaningView.cleaningAnimation;
            AnimatorSet animatorSet = delete.animatorSet;
            if (animatorSet != null) {
                animatorSet.cancel();
                delete.animatorSet = null;
            }
        }
        // Listeners are removed before cancel because AnimatorSet.cancel also fires
        // onAnimationEnd. Without this, the result set's end listener would call showCleanedState
        // on a destroyed activity.
        if (scanAnimatorSet != null) {
            scanAnimatorSet.removeAllListeners();
            scanAnimatorSet.cancel();
            scanAnimatorSet = null;
        }
        if (resultAnimatorSet != null) {
            resultAnimatorSet.removeAllListeners();
            resultAnimatorSet.cancel();
            resultAnimatorSet = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it only
        // runs while the activity is in the foreground.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public final void onPreviewReady() {
        // Posting to the view queues the runnable on the UI thread to run after pending layout
        // work.
        junkCleaningView.post(new StartAnimationRunnable(junkCleaningView));

        // First phase: progress to 80% while the junk is being cleaned
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(
                new float[]{0, 80});
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ProgressAnimatorUpdateListener(this, 4));

        GradientColors redColors = JunkCleanColors.getInstance(this).redColors;
        GradientColors orangeColors = JunkCleanColors.getInstance(this).orangeColors;
        ValueAnimator colorAnimator = ValueAnimator.ofObject(
                new ArgbEvaluator(), redColors.middleColor, orangeColors.middleColor);
        colorAnimator.setInterpolator(new LinearInterpolator());
        colorAnimator.addUpdateListener(new ExitAnimationUpdateListener(this, 1));

        // A previous first-phase set is silenced and cancelled so its end listener cannot fire for
        // a run that has been replaced.
        if (scanAnimatorSet != null) {
            scanAnimatorSet.removeAllListeners();
            scanAnimatorSet.cancel();
        }

        scanAnimatorSet = new AnimatorSet();
        scanAnimatorSet.playTogether(progressAnimator, colorAnimator);
        // The duration set on the AnimatorSet applies to both child animators, so progress and
        // colour finish together after 5000 ms.
        scanAnimatorSet.setDuration(5000);
        scanAnimatorSet.addListener(new CleaningAnimatorListener(this));
        scanAnimatorSet.start();
    }

    /**
     * The true path comes from the no-clean start in onCreate and shows the generic message on the
     * theme's primary colour. The false path comes from the end of the second phase and uses
     * cleanedSize, leaving the colours unchanged here.
     */
    public final void showCleanedState(boolean cleaningStopped) {
        // Same teardown as in onDestroy, so the cleaning animation stops before its view is
        // hidden.
        junkCleaningView.progressView.running = false;
        CleaningAnimation delete = junkCleaningView.cleaningAnimation;
        AnimatorSet animatorSet = delete.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
            delete.animatorSet = null;
        }

        junkCleaningView.setVisibility(View.GONE);
        sizeText.setVisibility(View.GONE);
        sizeUnitText.setVisibility(View.GONE);

        // Records the time of this clean in the junk_clean preferences; the write is skipped if no
        // preferences object is returned.
        long now = System.currentTimeMillis();
        SharedPreferences sharedPreferences = getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putLong("last_clean_junk_time", now);
            editor.apply();
        }

        if (cleaningStopped) {
            titleText.setText(R.string.text_junk_is_cleaned);
            int colorPrimary = ColorUtils.getColor(this, R.color.th_primary);
            getWindow().setStatusBarColor(colorPrimary);
            colorfulBgView.setColors(colorPrimary, colorPrimary);
            resultNotice = new Pair(getString(R.string.title_junk_clean),
                    getString(R.string.text_junk_is_cleaned));
        } else {
            // Example: a cleanedSize of 0 gives the generic text. Any positive size is formatted
            // by FileSizeFormatter and inserted into text_junk_cleaned_size, which is used for
            // both the title and the notice.
            if (cleanedSize <= 0) {
                titleText.setText(R.string.text_junk_is_cleaned);
                resultNotice = new Pair(getString(R.string.title_junk_clean),
                        getString(R.string.text_junk_is_cleaned));
            } else {
                String junkCleaningCleaned = getString(
                        R.string.text_junk_cleaned_size,
                        FileSizeFormatter.format(1, cleanedSize));
                titleText.setText(junkCleaningCleaned);
                resultNotice = new Pair(getString(R.string.title_junk_clean), junkCleaningCleaned);
            }
        }

        // okImage is looked up only here, so it is null until the cleaned state has been shown.
        okImage = findViewById(R.id.iv_ok);
        okImage.setVisibility(View.VISIBLE);

        // Fades the cleaned state in from 0 to 1 over 500 ms, and CleanedAnimatorListener runs
        // when the fade ends.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.f, 1.f);
        alphaAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 3));
        alphaAnimator.setDuration(500);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.addListener(new CleanedAnimatorListener(this));
        alphaAnimator.start();
    }

    /**
     * Called by onTimeUpdated only when animationDone is already true.
     */
    public final void startResultAnimation() {
        // Second phase: progress from 80% to 100% once cleaning has finished
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(
                80, 100);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 1));

        GradientColors s1Colors = JunkCleanColors.getInstance(this).orangeColors;
        GradientColors s2Colors = JunkCleanColors.getInstance(this).blueColors;
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                s1Colors.middleColor, s2Colors.middleColor
        );
        colorAnimator.setInterpolator(new LinearInterpolator());
        colorAnimator.addUpdateListener(new ColorAnimatorUpdateListener(this, 2));

        // The end listener here calls showCleanedState, so an earlier result set has its listeners
        // removed before it is cancelled, to avoid a second cleaned-state run.
        if (resultAnimatorSet != null) {
            resultAnimatorSet.removeAllListeners();
            resultAnimatorSet.cancel();
        }

        resultAnimatorSet = new AnimatorSet();
        resultAnimatorSet.playTogether(progressAnimator, colorAnimator);
        // Both children run for 2000 ms. onAnimationEnd fires on natural end or on cancel;
        // onDestroy and the restart path remove this listener before cancelling.
        resultAnimatorSet.setDuration(2000);
        resultAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                showCleanedState(false);
            }
        });
        resultAnimatorSet.start();
    }
    
    @Override
    public final void onDelayedResume() {
        // Shows the result fragment in R.id.main after a 500 ms delay, using the notice and image
        // set by showCleanedState.
        showFragmentWithDelay(1, R.id.main, resultNotice, tracker, okImage, 500);
    }

    @Override
    public final String getFinishAdPlacement() {
        // Both placement names match the interstitials preloaded in onCreate.
        return "I_TRA_JunkClean";
    }

    @Override
    public final String getTaskResultAdPlacement() {
        return "I_TRB_JunkClean";
    }
}
