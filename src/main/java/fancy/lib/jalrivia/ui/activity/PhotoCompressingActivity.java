package fancy.lib.jalrivia.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import utils.FileSizeFormatter;

import com.airbnb.lottie.LottieAnimationView;
import com.ironsource.gx_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.jalrivia.ui.presenter.PhotoCompressingPresenter;
import fancy.lib.jalrivia.ui.view.CompressProgressBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import android.util.Pair;

import java.util.Locale;

import ads.AdPresenterInfo;

import callbacks.ActivityCallbacks;

import app.permission.ui.BaseInterstitialActivity;

import app.ui.listeners.AnimatorUpdateHandler;

import mvp.PresenterBinding;

import app.core.AppPreferences;

import app.jalrivia.CompressTask;

import locale.LocaleUtils;
import router.RouterManager;
import utils.ScreenUtils;

import uu.CompressingPresenter;
import uu.CompressingView;



import app.dialog.DialogClickListener;

@PresenterBinding(PhotoCompressingPresenter.class)
public class PhotoCompressingActivity extends BaseInterstitialActivity<CompressingPresenter> implements CompressingView,
        ActivityCallbacks {
    public static final int DEFAULT_VALUE = 0;
    public TitleBar titleBar;
    public CompressProgressBar progressBar;
    public TextView countText;
    public LottieAnimationView animationView;
    public TextView resultText;
    public ImageView okIcon;
    public View cleanResultView;
    public View compressingView;
    /**
     * Title and message pair built in showResult; null until then.
     */
    public Pair resultInfo;
    /**
     * Bound to the main looper, so the delayed result tasks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set in onStartCompress and read in onCompressFinished to measure how long progress has been
     * on screen.
     */
    public long startTime;

    /**
     * Together with isCompressing, decides whether back asks for confirmation; set when the result
     * animation starts.
     */
    public boolean isResultAnimating = false;
    public boolean isCompressing = true;

    /**
     * Holds the same placement string that getTaskResultAdPlacement returns and is passed along
     * with the result in onDelayedResume.
     */
    public final AdPresenterInfo adHelper = new AdPresenterInfo("I_TRB_JalriVia");

    @Override
    public final String getFinishAdPlacement() {
        return "I_TRA_JalriVia";
    }

    @Override
    public final String getTaskResultAdPlacement() {
        return "I_TRB_JalriVia";
    }

    @Override
    public final void onDelayedResume() {
        // Passes resultInfo and okIcon, both set in showResult, so they are still null if this
        // runs before a result was shown.
        showFragmentWithDelay(13, R.id.root, resultInfo, adHelper, okIcon, 500);
        // From here back closes the screen without the dialog, unless isResultAnimating is set.
        isCompressing = false;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_compressing);

        titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_photo_compress);
        configure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 26));
        configure.apply();

        progressBar = findViewById(R.id.v_progress_bar);
        countText = findViewById(R.id.tv_counts);
        resultText = findViewById(R.id.tv_compress_result);
        cleanResultView = findViewById(R.id.ll_clean_result);
        compressingView = findViewById(R.id.v_compressing);
        animationView = findViewById(R.id.lottie_animation);

        // The ids come through the router's shared store, not the intent; with none, the screen
        // closes before the back handler is added or any compress starts.
        long[] ids = (long[]) RouterManager.getInstance().get("photo_compress://images");
        if (ids == null || ids.length == 0) {
            finish();
            return;
        }
        // Falls back to 50 when the caller gave no quality.
        int compressQuality = getIntent().getIntExtra("CompressQuality", 50);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isCompressing || isResultAnimating) {
                    new ConfirmExitDialog().show(PhotoCompressingActivity.this, "ConfirmExitDialogFragment");
                } else {
                    finish();
                }
            }
        });

        ((CompressingPresenter) presenterHolder.getPresenter()).compressPhotos(ids, compressQuality);

    }

    @Override
    public final void onDestroy() {
        // Also reached after the early finish in onCreate, when no compress was started.
        CompressingPresenter presenter = (CompressingPresenter) presenterHolder.getPresenter();
        if (presenter != null) {
            presenter.cancelCompress();
        }

        super.onDestroy();
    }

    @Override
    public final void onStartCompress(int count) {
        String title = this.getResources().getString(R.string.text_compressing);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(title);
        configure.apply();

        // Start of the minimum display time checked in onCompressFinished.
        startTime = System.currentTimeMillis();
        progressBar.setData(0);
        // Locale.US keeps the counter in ASCII digits whatever the device language.
        countText.setText(String.format(Locale.US, "%d/%d", 0, count));
        compressingView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    @Override
    public final void onProgress(int totalCount, int compressedCount) {
        updateProgress(totalCount, compressedCount);
    }

    @Override
    public final void onCompressFinished(int totalCount, int compressedCount, long beforeSize, long afterSize) {
        // Final update so the bar and counter show the end state before the finish time is saved
        // under "current_last_photo_compress_time".
        updateProgress(totalCount, compressedCount);

        long currentTime = System.currentTimeMillis();
        SharedPreferences sharedPreferences = getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putLong("current_last_photo_compress_time", currentTime);
            editor.apply();
        }

        // Keep the compressing screen visible for at least three seconds
        long costTime = System.currentTimeMillis() - startTime;
        // Example: a run of 1200 ms waits 3000 - 1200 = 1800 ms more; a run of 4000 ms still waits
        // 500 ms; exactly 3000 ms takes the else branch with no wait.
        if (costTime > 3000) {
            handler.postDelayed(new CompressTask(this, compressedCount, beforeSize, afterSize), 500);
        } else {
            handler.postDelayed(new CompressTask(this, compressedCount, beforeSize, afterSize),
                    3000 - costTime);
        }
    }

    public final void showResult(int count, long beforeSize, long afterSize) {
        // Recolours the status bar to the primary colour for the result view.
        ScreenUtils.setLightStatusBar(getWindow(), false);
        ScreenUtils.setStatusBarColor(getWindow(), getResources().getColor(com.ironsource.sdk.mediation.R.color.colorPrimary, null));

        // Example: 5,000,000 bytes before and 3,000,000 after give 2,000,000 freed, shown as space
        // freed and added to the saved-space total; zero or growth falls back to the count of
        // photos compressed, with nothing added.
        long cleanedSize = beforeSize - afterSize;
        if (cleanedSize > 0L) {
            resultInfo = new Pair(getString(R.string.title_photo_compress), String.format(LocaleUtils.getLocale(), getString(R.string.space_freed), FileSizeFormatter.format(3, cleanedSize)));
            resultText.setText(String.format(LocaleUtils.getLocale(), getString(R.string.space_freed), FileSizeFormatter.format(3, cleanedSize)));
            AppPreferences.addSavedSpace(getApplicationContext(), cleanedSize);
        } else {
            String defaultText = getResources().getQuantityString(R.plurals.text_photo_compressed, count, count);
            resultInfo = new Pair(getString(R.string.title_photo_compress), defaultText);
            resultText.setText(defaultText);
        }
        cleanResultView.setVisibility(View.VISIBLE);
        resultText.setVisibility(View.VISIBLE);
        // Looked up only here, so okIcon stays null until a result is shown.
        okIcon = findViewById(R.id.iv_ok);
        okIcon.setVisibility(View.VISIBLE);
        // Runs from 0 to 1 over 500 ms; its start makes back ask for confirmation, and its end
        // posts a further task after another 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 3));
        valueAnimator.setDuration(500L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            public static final int DEFAULT_VALUE = 0;

            public void onAnimationStart(Animator animator) {
                PhotoCompressingActivity.this.isResultAnimating = true;
            }

            public void onAnimationEnd(Animator animator) {
                new Handler(Looper.getMainLooper()).postDelayed(new gx_2(PhotoCompressingActivity.this, 26), 500);
            }
        });
        valueAnimator.start();
    }


    public final void updateProgress(int totalCount, int compressedCount) {
        int progress;
        // Skips any view that findViewById did not find.
        if (progressBar != null) {
            // Integer percent: 3 of 8 done gives 300 / 8 = 37.
            progress = compressedCount * 100 / totalCount;
            progressBar.setData(progress);
        }

        if (countText != null) {
            countText.setText(String.format(Locale.US, "%d/%d", compressedCount, totalCount));
        }
    }

    /**
     * Confirmation shown by back while compressing or animating; the cancel button has no listener
     * attached, and the exit button's action is in DialogClickListener.
     */
    public static class ConfirmExitDialog extends ThinkDialogFragment.ActivityDialogFragment<PhotoCompressingActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder create = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            create.setTitle(R.string.confirm);
            create.setMessage(R.string.dialog_msg_app_exit_photo_compress);
            create.setPositiveButton(R.string.exit, new DialogClickListener(this, 9), true);
            create.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);
            return create.create();
        }

        public static final int DEFAULT_VALUE = 0;
    }

}
