/*
 * Runs the virus-pattern update screen for the presenter named in the annotation, and onCreate
 * starts that presenter's update. The presenter's task calls showUpdateStarted first. It then
 * calls showUpdatingProgress, onUpdateFinished or showUpdateFailed, depending on whether its
 * result is positive, zero or negative. onUpdateFinished calls showNoNeedUpdate at once if two
 * seconds have passed since showUpdateStarted, and otherwise posts a delayed task on mHandler.
 * Each state sets the status bar color, texts, images and action button, and the finished states
 * slide the text area and button upward. finish() closes only after the interstitial preloaded in
 * onCreate has closed or failed.
 */
package fancy.lib.antivirus.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.k9_2;
import com.ironsource.sdk.mediation.R;
import com.welvelix.common.ui.view.TitleBar;

import ads.InterstitialAdHelper;
import ads.AdType;
import anim.AnimationUpdateListener;
import animupdate.ValueUpdateListener;
import app.permission.ui.BaseInterstitialActivity;
import mvp.PresenterBinding;
import compat.ColorUtils;
import app.core2.TaskDispatcher;
import app.handlers.AnimatorUpdateDispatcher;
import app.handlers.ClickDispatcher;
import app.handlers.ClickListener;
import app.handlers.SecurityQuestionBackListener;
import listeners.AnimatorUpdateHandler;
import fancy.lib.antivirus.ui.presenter.VirusPatternUpdatePresenter;

import contract.VirusPatternUpdateView;
import contract.VirusPatternUpdater;

import utils.DimensionUtils;
import utils.ScreenUtils;

@PresenterBinding(VirusPatternUpdatePresenter.class)
public class VirusPatternUpdateActivity extends BaseInterstitialActivity<VirusPatternUpdater> implements VirusPatternUpdateView {
    public static final int DEFAULT_CODE = 0;

    /**
     * These views are looked up once in findSubViews, and each show method switches their
     * visibility and text.
     */
    public LottieAnimationView mAnimationView;
    public ImageView mOkImage;
    public ImageView mFailedImage;
    public TextView mStatusText;
    public TextView mDetailsText;
    public Button mActionButton;
    public View mTextArea;

    /** The view faded in once a state is shown. */
    public View fadeView;

    /** Listener of the update animation, with this screen as outer. */
    public abstract class FadeAnimatorListener extends AnimatorListenerAdapter {
        /**
         * Inside an anonymous subclass, `this` is the listener itself, so listeners built there
         * reach the screen through this field.
         */
        public final VirusPatternUpdateActivity outer = VirusPatternUpdateActivity.this;
    }

    /**
     * Main-thread handler for the delayed task that onUpdateFinished posts; onDestroy empties it.
     */
    public Handler mHandler;
    /**
     * Wall-clock start of the update in milliseconds, set in showUpdateStarted and read in
     * onUpdateFinished.
     */
    public long mStartTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(fancyoptimizer.clean.security.battery.phonemaster.R.layout.activity_virus_pattern_update);

        // Preloads the interstitial under the same placement name that finish() shows.
        com.velvotra.core.AdsManager.getInstance().preloadAd(AdType.Interstitial, "I_VirusPatternUpdate");

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure titleBarConfig = titleBar.getConfigure();
        titleBarConfig.setTitle(fancyoptimizer.clean.security.battery.phonemaster.R.string.title_virus_definitions_update);
        titleBar.backgroundColor = ColorUtils.getColor(titleBar.getContext(), fancyoptimizer.clean.security.battery.phonemaster.R.color.transparent);
        titleBarConfig.setBackClickListener(new k9_2(this, 8));
        titleBarConfig.apply();

        // The views must be found before startUpdate, because the update callbacks write to them.
        findSubViews();

        // Created before the update starts so that onUpdateFinished has a handler to post its
        // delayed task to.
        mHandler = new Handler(Looper.getMainLooper());

        ((VirusPatternUpdater) presenterHolder.getPresenter()).startUpdate();
    }

    @Override
    public final void onDestroy() {
        // Drops any queued delayed task, so nothing touches the views after the screen is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void findSubViews() {
        mAnimationView = findViewById(fancyoptimizer.clean.security.battery.phonemaster.R.id.lottie_animation);
        mOkImage = findViewById(fancyoptimizer.clean.security.battery.phonemaster.R.id.iv_ok);
        mStatusText = findViewById(fancyoptimizer.clean.security.battery.phonemaster.R.id.tv_status);
        mDetailsText = findViewById(fancyoptimizer.clean.security.battery.phonemaster.R.id.tv_details);
        mActionButton = findViewById(fancyoptimizer.clean.security.battery.phonemaster.R.id.btn_action);
        mFailedImage = findViewById(fancyoptimizer.clean.security.battery.phonemaster.R.id.iv_image_failed);
        mTextArea = findViewById(fancyoptimizer.clean.security.battery.phonemaster.R.id.v_text_area);
        // fadeView and mActionButton refer to the same view.
        fadeView = mActionButton;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showUpdateStarted() {
        ScreenUtils.setStatusBarColor(getWindow(), ColorUtils.getColor(this, R.color.colorPrimary));

        // Marks the start of the two-second minimum that onUpdateFinished checks.
        mStartTime = System.currentTimeMillis();

        mFailedImage.setVisibility(View.GONE);
        mActionButton.setVisibility(View.GONE);
        mAnimationView.setVisibility(View.VISIBLE);
        mStatusText.setText(R.string.updating);
        mDetailsText.setText(null);

        mAnimationView.setAnimation(fancyoptimizer.clean.security.battery.phonemaster.R.raw.lottie_virus_pattern_scan);
        // Loops until the end callback in showUpdatingProgress cancels it, or until another state
        // hides the view.
        mAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        mAnimationView.playAnimation();
    }

    @Override
    public final void showUpdatingProgress() {
        ScreenUtils.setStatusBarColor(getWindow(), ColorUtils.getColor(this, R.color.colorPrimary));
        mActionButton.setText(R.string.ok);
        mActionButton.setOnClickListener(new ClickListener(this, 12));
        mDetailsText.setText(fancyoptimizer.clean.security.battery.phonemaster.R.string.text_update_virus_definitions);

        // The completed state appears only when this 0-to-100 run ends, 4000 ms after it starts.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 3));
        animator.setDuration(4000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // In this listener `this` is the listener, not the activity, so the update listeners
        // created below receive it and reach the screen through outer.
        animator.addListener(new FadeAnimatorListener() {

            @Override
            public final void onAnimationEnd(Animator animation) {
                // Stops the infinite loop set in showUpdateStarted before the animation view is
                // hidden.
                mAnimationView.cancelAnimation();
                mAnimationView.setVisibility(View.GONE);
                mActionButton.setVisibility(View.VISIBLE);
                mStatusText.setText(fancyoptimizer.clean.security.battery.phonemaster.R.string.text_update_complete);
                // The version comes from pattern_version_name in the virus_scan preferences. It
                // shows as "0" when the key is missing or no preferences object comes back, and
                // the string is rendered as HTML.
                SharedPreferences antivirusPrefs = getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
                mDetailsText.setText(Html.fromHtml(getString(fancyoptimizer.clean.security.battery.phonemaster.R.string.text_pattern_version, antivirusPrefs != null ? antivirusPrefs.getString("pattern_version_name", "0") : "0")));
                ValueAnimator okColorAnimator = ValueAnimator.ofFloat(0f, 1f);
                okColorAnimator.addUpdateListener(new AnimationUpdateListener(this, 1));
                okColorAnimator.setDuration(700);
                okColorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                // The OK image becomes visible just before its 700 ms animator starts.
                mOkImage.setVisibility(View.VISIBLE);
                okColorAnimator.start();

                // The text area rises 30 dp over 1000 ms at a constant speed.
                ObjectAnimator textS=ObjectAnimator.ofFloat(mTextArea, View.TRANSLATION_Y, 0.0F, -DimensionUtils.dpToPixels(30.0F));
                textS.setDuration(1000);
                textS.setInterpolator(new LinearInterpolator());
                textS.start();

                // The button starts 30 dp below its layout position and ends 50 dp above it, an 80
                // dp travel in the same 1000 ms.
                ObjectAnimator actRegionS=ObjectAnimator.ofFloat(mActionButton, View.TRANSLATION_Y, DimensionUtils.dpToPixels(30.0F), -DimensionUtils.dpToPixels(50.0F));
                actRegionS.setDuration(1000);
                actRegionS.setInterpolator(new LinearInterpolator());
                actRegionS.start();

                ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
                anim.addUpdateListener(new AnimatorUpdateHandler(this, 0));
                anim.setDuration(1000);
                anim.setInterpolator(new LinearInterpolator());
                anim.start();

            }
        });
        animator.start();
    }

    @Override
    public final void showUpdateFailed() {
        // Failure uses its own status bar color; the other states set colorPrimary.
        ScreenUtils.setStatusBarColor(getWindow(), ColorUtils.getColor(this, fancyoptimizer.clean.security.battery.phonemaster.R.color.status_bar_color_virus_pattern_update_fail));
        // The animation view is only hidden here, and its failed image and retry button replace
        // it.
        mFailedImage.setVisibility(View.VISIBLE);
        mAnimationView.setVisibility(View.GONE);
        mStatusText.setText(fancyoptimizer.clean.security.battery.phonemaster.R.string.text_pattern_update_failed_title);
        mDetailsText.setText(fancyoptimizer.clean.security.battery.phonemaster.R.string.text_pattern_update_failed_details);
        mActionButton.setText(fancyoptimizer.clean.security.battery.phonemaster.R.string.retry);
        mActionButton.setVisibility(View.VISIBLE);
        mActionButton.setOnClickListener(new ClickDispatcher(this, 13));
    }

    /**
     * onUpdateFinished calls this directly once at least two seconds have passed since
     * showUpdateStarted.
     */
    public final void showNoNeedUpdate() {
        // A repeat count of 0 plays the no-update animation once, replacing the infinite loop set
        // in showUpdateStarted.
        mAnimationView.setRepeatCount(0);
        mAnimationView.setVisibility(View.VISIBLE);
        mStatusText.setText(fancyoptimizer.clean.security.battery.phonemaster.R.string.text_no_need_update_pattern);
        SharedPreferences antivirusPrefs = getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        // Shows the same preference-backed version text as the completed state, with the same "0"
        // fallback.
        mDetailsText.setText(Html.fromHtml(getString(fancyoptimizer.clean.security.battery.phonemaster.R.string.text_pattern_version, antivirusPrefs != null ? antivirusPrefs.getString("pattern_version_name", "0") : "0")));
        mAnimationView.setAnimation(fancyoptimizer.clean.security.battery.phonemaster.R.raw.lottie_virus_pattern_no_need_update);
        mAnimationView.playAnimation();
        mActionButton.setText(R.string.ok);
        mActionButton.setOnClickListener(new SecurityQuestionBackListener(this, 13));
        mActionButton.setVisibility(View.VISIBLE);

        // The text area and the button both rise 30 dp over 1000 ms, whereas in the completed
        // state the button starts 30 dp low.
        ObjectAnimator textS=ObjectAnimator.ofFloat(mTextArea, View.TRANSLATION_Y, 0.0F, -DimensionUtils.dpToPx(this, 30.0F));
        textS.setDuration(1000);
        textS.setInterpolator(new LinearInterpolator());
        textS.start();

        ObjectAnimator actRegionS=ObjectAnimator.ofFloat(mActionButton, View.TRANSLATION_Y, 0.0F, -DimensionUtils.dpToPx(this, 30.0F));
        actRegionS.setDuration(1000);
        actRegionS.setInterpolator(new LinearInterpolator());
        actRegionS.start();
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.addUpdateListener(new ValueUpdateListener(this, 1));
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }

    @Override
    public final void onUpdateFinished() {
        ScreenUtils.setStatusBarColor(getWindow(), ColorUtils.getColor(this, R.color.colorPrimary));
        // For example, an update that ends 500 ms after showUpdateStarted posts a task delayed by
        // 1500 ms, while one that ends after 2300 ms calls showNoNeedUpdate at once. If
        // showUpdateStarted never ran, mStartTime is 0, timeCost is very large, and the direct
        // branch is taken.
        long timeCost = System.currentTimeMillis() - mStartTime;
        if (timeCost >= 2000) {
            showNoNeedUpdate();
        } else {
            // Keep the updating state visible for at least two seconds
            mHandler.postDelayed(new TaskDispatcher(this, 10), (2000 - timeCost));
        }
    }

    @Override
    public final void finish() {
        // Closing waits on the interstitial preloaded in onCreate. The closed and failed callbacks
        // both call finishActivity, so the screen closes in either case.
        InterstitialAdHelper.showInterstitial(this, "I_VirusPatternUpdate", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public final void onAdClosed(Activity activity) {
                VirusPatternUpdateActivity.this.finishActivity();
            }

            @Override
            public final void onAdFailed(Activity activity, String message) {
                VirusPatternUpdateActivity.this.finishActivity();
            }
        });
    }

    @Override
    public final String getFinishAdPlacement() {
        // No placement is returned here; this screen shows its interstitial from finish() itself.
        return null;
    }

    @Override
    public final void onDelayedResume() {
    }

    @Override
    public final String getTaskResultAdPlacement() {
        // This screen has no task-result placement.
        return null;
    }
}
