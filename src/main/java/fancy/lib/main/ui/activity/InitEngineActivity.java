/*
 * Plays a timed start-up sequence on the init-engine screen. onCreate binds the views, blocks back
 * presses and starts a timeline: the start button's progress runs from 0 to 70 over six seconds
 * while six step runnables fire one second apart. addInfoRow appends rows to the list shared with
 * the adapter and scrolls to them. completeProgress lets the Lottie animation end, drives the
 * progress to 100 and then posts the final step. All delayed work goes through one main-thread
 * Handler, so onDestroy can drop it in one call along with the animators.
 */
package fancy.lib.main.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.OptimizeInfoAdapter;

import ads.AdType;

import com.velvotra.core.AdsManager;
import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.k9_2;
import com.ironsource.gx_2;
import com.ironsource.qx_2;
import com.ironsource.rx_2;
import com.welvelix.common.ui.view.ThinkRecyclerView;

import app.permissionguide.dispatch.BackgroundTaskRunner;

import fancy.lib.main.ui.view.CircularWaveView;
import fancy.lib.main.ui.view.InitEngineProgressButton;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.handlers.ViewAnimatorUpdateListener;

import initengine.InfoRow;

import app.ui.InitStepRunnable;

import mvp.BasePresenter;

import runnables.DelayedAction;

import app.permission.ui.BaseActivity;

import java.util.ArrayList;

@SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
public class InitEngineActivity extends BaseActivity<BasePresenter> {
    public static final int defaultCode;

    //UI
    public CircularWaveView waveView;
    public ThinkRecyclerView optimizeInfoList;
    public LottieAnimationView lottieView;
    public InitEngineProgressButton startButton;

    // Data
    public final ArrayList optimizeInfoItems = new ArrayList<>();
    // Main-looper handler for every delayed step; onDestroy removes all its callbacks so none run
    // after destruction.
    public final Handler handler = new Handler(Looper.getMainLooper());
    public OptimizeInfoAdapter adapter;
    // The single animator driving the start button's progress; animateProgress replaces it and
    // onDestroy tears it down.
    public ValueAnimator progressAnimator;
    public boolean isDone;

    static {
        defaultCode = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_engine);
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_InitEngine");
        initViews();
        initBackCallback();
        startButton.setOnClickListener(new k9_2(this, 18));
        // Must follow initViews, since the timeline and its animator use the views bound there.
        startEngineLoadingSequence();
    }

    private void initViews() {
        waveView = findViewById(R.id.cwv);

        optimizeInfoList = findViewById(R.id.rv_optimize_info);
        optimizeInfoList.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the RecyclerView skip re-measuring itself each time a row is added.
        optimizeInfoList.setHasFixedSize(true);
        optimizeInfoList.setIsInteractive(false);
        adapter = new OptimizeInfoAdapter(this);
        adapter.items = optimizeInfoItems;
        optimizeInfoList.setAdapter(adapter);

        lottieView = findViewById(R.id.lottie_animation);
        // Only frames 0 to 80 play at first; completeProgress widens the range to 100.
        lottieView.setMinAndMaxFrame(0, 80);
        startButton = findViewById(R.id.btn_start);
    }

    private void initBackCallback() {
        getOnBackPressedDispatcher()
                .addCallback(this, new InitEngineBackCallback(true));
    }

    private void startEngineLoadingSequence() {
        // Progress climbs linearly to 70 over six seconds, the same span as the last posted step.
        animateProgress(0, 70, 6000);

        // Steps are timed from now, not from one another, so they fire at 1, 2, 3, 4, 5 and 6
        // seconds.
        postDelayed(new gx_2(this, 20), 1000);

        postDelayed(new InitStepRunnable(this, 0), 2000);

        postDelayed(new qx_2(this, 18), 3000);

        postDelayed(new DelayedAction(this, 26), 4000);

        postDelayed(new com.vungle.ads.b_2(this, 12), 5000);

        postDelayed(new BackgroundTaskRunner(this, 18), 6000);
    }


    // Any running animator is cancelled first, so only one animation drives the button; values run
    // as floats from start to end at constant speed.
    public final void animateProgress(int start, int end, long duration) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(start, end);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 4));
        progressAnimator.start();
    }

    /** One finished row of the engine's list (title and value), scrolled into view. */
    public final void addInfoRow(String title, String detail) {
        optimizeInfoItems.add(new InfoRow(title, detail));
        adapter.notifyDataSetChanged();
        // The row was just added, so the list holds n ≥ 1 items and n - 1 is the new last row.
        optimizeInfoList.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    public final void completeProgress(InfoRow ramRowData) {
        // A repeat count of 0 lets the current run end instead of looping, and the range now
        // covers all 0 to 100 frames.
        lottieView.setRepeatCount(0);
        lottieView.setMinAndMaxFrame(0, 100);
        postDelayed(new rx_2(17, this, ramRowData), 1500);

        // 动画按钮到满
        if (startButton.getProgress() != 100) {
            // Continues from the current progress, e.g. 70 to 100 over 2.2 seconds; at 100
            // already, the animation is skipped.
            animateProgress(startButton.getProgress(), 100, 2200);
        }
        // Posted at 2.2 seconds, when the progress animation started above has just finished.
        postDelayed(new InitStepRunnable(this, 1), 2200);
    }


    // 处理生命周期
    @Override
    public final void onDestroy() {
        // 清理动画
        waveView.setShouldAnimate(false);
        // Listeners are removed before cancel, so cancelling notifies none of them.
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }

        // 清理 LottieAnimationView
        lottieView.cancelAnimation();

        // 移除所有 Handler 回调
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    // Every delayed step passes through this one handler, which lets onDestroy clear them all at
    // once.
    public final void postDelayed(final Runnable runnable, final long delay) {
        handler.postDelayed(runnable, delay);
    }

}
