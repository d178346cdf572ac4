/*
 * Builds a star-rating dialog from the th_dialog_rate_stars layout and wires the rating bar, the
 * primary button and the cancel button to listener objects. Subclasses supply the title text
 * through getTitle and handle a chosen rating through onRatingSelected. If inflation throws, the
 * exception is logged and reported, and the base class's fallback dialog is returned instead. Each
 * onStart runs a one-second ValueAnimator over the integers 1 to 5 and, when it ends, posts a
 * delayed task; onDestroy cancels both. The screen width decides whether the expression image is
 * shown, and this is rechecked after every configuration change.
 */
package com.welvelix.common.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.applovin.impl.k9_2;
import com.ironsource.gx_2;

import compat.ColorUtils;
import common.CrashReporter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import app.handlers.ActionClickListener;
import anim.AnimationUpdateListener;
import listeners.RatingChangeListener;
import utils.ScreenUtils;

public abstract class BaseRateStarsDialogFragment extends ThinkDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public ImageView expressionView;
    public ValueAnimator animator;
    /**
     * Set to true by the animator's start callback; nothing in this class sets it back to false.
     */
    public boolean animationStarted = false;
    public ImageView cancelButton;
    public RatingBar ratingBar;
    /**
     * Created lazily by the first animation-end callback; onDestroy removes every callback and
     * message still pending on it.
     */
    private Handler endHandler;

    public abstract String getTitle();

    public abstract void onRatingSelected(int rate);

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view;
        try {
            view = View.inflate(getContext(), R.layout.th_dialog_rate_stars, null);
        } catch (Exception e) {
            Log.e("BaseRateStars", e.getMessage(), e);
            CrashReporter.getInstance().reportException(e);
            return createFallbackDialog();
        }
        expressionView = view.findViewById(R.id.iv_expression);
        TextView btnPrimary = view.findViewById(R.id.btn_primary);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView commentView = view.findViewById(R.id.tv_content);
        ratingBar = view.findViewById(R.id.ratingBar);

        // The subclass title is substituted into the format string of the
        // th_dialog_title_rate_stars resource.
        titleView.setText(getString(R.string.th_dialog_title_rate_stars, getTitle()));
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, commentView));
        btnPrimary.setOnClickListener(new ActionClickListener(this, 6));
        Resources resources = getContext().getResources();
        btnPrimary.setTextColor(resources.getColor(com.ironsource.sdk.mediation.R.color.white));
        cancelButton = view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new k9_2(this, 4));
        // Must run after cancelButton is assigned, because updateLayoutForWidth tints it.
        updateLayoutForWidth();

        ThinkDialogBuilder builder = new ThinkDialogBuilder(getContext());
        builder.titleVisibility = 8;
        builder.customView = view;
        return builder.create();
    }

    // The expression image is shown only on wide screens.
    public final void updateLayoutForWidth() {
        // Width is compared in dp. A 600 dp screen passes the 480 threshold, so the image is shown
        // and the cancel button is tinted white. A 360 dp screen hides the image and tints the
        // button gray. With no activity attached, the narrow branch is taken.
        FragmentActivity activity = getActivity();
        if (activity != null && ScreenUtils.getScreenWidthDp(activity) >= 480.f) {
            expressionView.setVisibility(View.VISIBLE);
            cancelButton.setColorFilter(ColorUtils.getColor(requireContext(), com.ironsource.sdk.mediation.R.color.white));
        } else {
            expressionView.setVisibility(View.GONE);
            cancelButton.setColorFilter(ColorUtils.getColor(requireContext(), R.color.gray));
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {}

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutForWidth();
    }

    @Override
    public final void onDestroy() {
        // Cancelling a running animator still delivers onAnimationEnd, which posts a delayed task.
        // Clearing the handler afterwards removes that task as well, so this order matters.
        if (animator != null) {
            animator.cancel();
        }
        if (endHandler != null) {
            endHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A repeat count of 1 plays the pass twice, so onAnimationEnd arrives about 2000 ms after
        // the start.
        startAnimation(1);
    }

    public final void startAnimation(int repeat) {
        // The values go from 1 to 5 linearly over 1000 ms per pass, so each integer step lasts
        // roughly 250 ms. The pass runs repeat + 1 times in total.
        animator = ValueAnimator.ofInt(1, 5);
        animator.setDuration(1000);
        animator.addUpdateListener(new AnimationUpdateListener(this, 0));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
                animationStarted = true;
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                // The Handler is created on the first end callback and bound to the looper of the
                // thread that callback runs on. The posted task runs 1000 ms after the end.
                if (endHandler == null) {
                    endHandler = new Handler();
                }
                endHandler.postDelayed(new gx_2(BaseRateStarsDialogFragment.this, 5), 1000);
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(repeat);
        animator.start();
    }
}
