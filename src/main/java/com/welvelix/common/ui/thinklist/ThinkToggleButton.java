/*
 * A sliding on/off switch made of a background image and a thumb image, both tinted with SRC_IN
 * using four colors read from styled attributes, each with a resource default. setToggledOn and
 * setToggledOff either animate the thumb's x over 150 ms, setting checked and notifying the
 * listener when the animation ends, or jump the thumb there and notify at once. While an animation
 * runs, a further animated request is ignored; a non-animated request cancels the running
 * animation first. Thumb positions are mirrored for right-to-left layouts.
 */
package com.welvelix.common.ui.thinklist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import res.Styleables;
import compat.ColorUtils;
import utils.DimensionUtils;
import utils.ScreenUtils;

public class ThinkToggleButton extends FrameLayout {

    public final ImageView backgroundView;
    public final ImageView holderView;
    public final int holdOnColor;
    public final int holdOffColor;
    public final int backgroundOnColor;
    public final int backgroundOffColor;
    /**
     * Updated only when a move completes, never when it starts.
     */
    public boolean checked = false;
    public ToggleButtonListener listener;
    /**
     * Set by the animation's start callback; cleared by its end callback or by any non-animated
     * move.
     */
    public boolean animating = false;

    public ThinkToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.th_toggle_button, this);
        backgroundView = findViewById(R.id.v_bg);
        holderView = findViewById(R.id.v_holder);

        // Attribute indices 0 to 3 fall back to the background-off, background-on, hold-off and
        // hold-on color resources respectively.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.thinkToggleButton, 0, 0);
        try {
            holdOnColor = typedArray.getColor(3, ColorUtils.getColor(getContext(), R.color.th_toggle_button_hold_on));
            holdOffColor = typedArray.getColor(2, ColorUtils.getColor(getContext(), R.color.th_toggle_button_hold_off));
            backgroundOnColor = typedArray.getColor(1, ColorUtils.getColor(getContext(), R.color.th_toggle_button_bg_on));
            backgroundOffColor = typedArray.getColor(0, ColorUtils.getColor(getContext(), R.color.th_toggle_button_bg_off));
        } finally {
            // Recycled in finally, so the TypedArray is released even if a color lookup throws.
            typedArray.recycle();
        }
    }

    public final void setToggledOff(boolean animated) {
        if (animated) {
            // An animated request that arrives during a running move is dropped, even if it
            // targets the other state, so it cannot interrupt that move.
            if (animating) {
                return;
            }
            // The colors switch immediately, before the thumb starts to slide.
            holderView.setColorFilter(holdOffColor, PorterDuff.Mode.SRC_IN);
            backgroundView.setColorFilter(backgroundOffColor, PorterDuff.Mode.SRC_IN);
            final ThinkToggleButton wifiToggle = this;
            // Off places the thumb at 2 dp in left-to-right layouts and at 18 dp in right-to-left
            // ones, a 16 dp travel. x is an absolute position within the parent.
            holderView.animate()
                    .x(ScreenUtils.isRtl(getContext()) ? DimensionUtils.dpToPx(18.0F) : DimensionUtils.dpToPx(2.0F))
                    .setDuration(150)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            animating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animating = false;
                            checked = false;
                            if (listener != null) {
                                listener.onToggled(wifiToggle, false);
                            }
                        }
                    })
                    .start();
        } else {
            holderView.setColorFilter(holdOffColor, PorterDuff.Mode.SRC_IN);
            backgroundView.setColorFilter(backgroundOffColor, PorterDuff.Mode.SRC_IN);
            final ThinkToggleButton wifiToggle = this;

            // The listener is removed before cancel, so an interrupted animated move cannot fire
            // its end callback and overwrite the state set just below.
            holderView.animate().setListener(null).cancel();
            animating = false;
            // Uses the same end positions as the animated branch, applied directly.
            holderView.setX(ScreenUtils.isRtl(getContext()) ? DimensionUtils.dpToPx(18.0F) : DimensionUtils.dpToPx(2.0F));
            checked = false;
            // Unlike the animated branch, the listener is told synchronously, inside this call.
            if (listener != null) {
                listener.onToggled(wifiToggle, false);
            }
        }
    }

    /**
     * Mirrors setToggledOff: on sits at 18 dp in left-to-right layouts and 2 dp in right-to-left
     * ones, and checked becomes true only once the move finishes.
     */
    public final void setToggledOn(boolean animated) {
        if (animated) {
            if (animating) {
                return;
            }

            holderView.setColorFilter(holdOnColor, PorterDuff.Mode.SRC_IN);
            backgroundView.setColorFilter(backgroundOnColor, PorterDuff.Mode.SRC_IN);
            final ThinkToggleButton wifiToggle = this;
            holderView.animate()
                    .x(ScreenUtils.isRtl(getContext()) ? DimensionUtils.dpToPx(2.0F) : DimensionUtils.dpToPx(18.0F))
                    .setDuration(150)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            animating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animating = false;
                            checked = true;
                            if (listener != null) {
                                listener.onToggled(wifiToggle, true);
                            }
                        }
                    })
                    .start();
        } else {
            holderView.setColorFilter(holdOnColor, PorterDuff.Mode.SRC_IN);
            backgroundView.setColorFilter(backgroundOnColor, PorterDuff.Mode.SRC_IN);
            final ThinkToggleButton wifiToggle = this;

            // Same order as in setToggledOff: detach the animation listener, then cancel, so a
            // stale end callback cannot set checked afterwards.
            holderView.animate().setListener(null).cancel();
            animating = false;
            holderView.setX(ScreenUtils.isRtl(getContext()) ? DimensionUtils.dpToPx(2.0F) : DimensionUtils.dpToPx(18.0F));
            checked = true;
            if (listener != null) {
                listener.onToggled(wifiToggle, true);
            }
        }
    }

    public void setThinkToggleButtonListener(ToggleButtonListener listener) {
        // Only one listener is held; passing null stops notifications.
        this.listener = listener;
    }

    public interface ToggleButtonListener {

        void onToggled(ThinkToggleButton button, boolean on);
    }
}
