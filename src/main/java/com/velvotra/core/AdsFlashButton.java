/*
 * Draws a diagonal light band that sweeps across a button. A shared state object holds the paint,
 * path, offset and flags. Each onDraw draws one frame, moves the band by a fixed step and requests
 * the next frame. Before the first sweep and after every full sweep it pauses for two seconds by
 * posting a resume runnable, and detaching cancels that runnable and resets the state.
 */
package com.velvotra.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import adsupport.FlashAnimationState;
import adsupport.FlashButtonConfig;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import logging.Logger2;

import widget.BaseButton;

public class AdsFlashButton extends BaseButton {

    public final FlashAnimationState flashState;

    public AdsFlashButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        flashState = new FlashAnimationState();
        flashState.view = this;
        flashState.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        flashState.paint.setStyle(Paint.Style.STROKE);
        flashState.paint.setColor(Color.WHITE);
        // A 100px stroke along a single line turns the line into a wide band.
        flashState.paint.setStrokeWidth(100);
        flashState.path = new Path();
        Logger2 configLogger = FlashButtonConfig.logger;
        // Sweep step of 8dp per frame, at least 1px
        int step = (int) (8.0F * context.getResources().getDisplayMetrics().density);
        // For example, density 2.75 gives 22px per frame; only a density below 0.125 truncates to
        // 0 and falls back to 1.
        flashState.step = step != 0 ? step : 1;
        flashState.enabled = context.getResources().getBoolean(R.bool.ads_flash_enabled_default_value);
    }

    @Override
    public final void onDetachedFromWindow() {
        if (flashState.view != null) {
            flashState.view.removeCallbacks(flashState.resumeRunnable);
        }
        // The next draw after attach schedules a new pass.
        flashState.waiting = false;
        flashState.firstRun = true;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        FlashAnimationState state = flashState;
        // Returning while waiting means no further frame is requested from here.
        if (!state.view.isEnabled() || !state.enabled || state.waiting) {
            return;
        }
        int width = state.view.getWidth();
        int height = state.view.getHeight();
        if (state.firstRun) {
            state.firstRun = false;
            state.offset = -height;
            state.waiting = true;
            state.view.postDelayed(state.resumeRunnable, 2000);
            return;
        }

        state.path.reset();
        // A 45-degree line from the bottom-left to the top-right, extended 50px past the bottom
        // and top edges.
        state.path.moveTo(state.offset - 50, height + 50);
        state.path.lineTo(state.offset + height + 50, -50);
        state.path.close();

        // Alpha rises from 0.1 to 0.3 up to the transition point, then falls back to 0.1
        double transitionPoint = 0.3 * (height * 2 + width) - height;
        double alpha;
        if (state.offset < transitionPoint) {
            alpha = 0.1 + (0.3 - 0.1) * ((state.offset + height) / (transitionPoint + height));
        } else {
            alpha = 0.3 - (0.3 - 0.1) * ((state.offset - transitionPoint) / (width - transitionPoint + height));
        }
        state.paint.setAlpha((int) (255 * alpha));
        canvas.drawPath(state.path, state.paint);

        state.offset += state.step;
        // The sweep ends once the offset reaches width + height + 50, which is 450 in that
        // example; the offset is then reset and the next sweep waits two seconds.
        if (state.offset >= width + height + 50) {
            state.offset = -height;
            state.waiting = true;
            state.view.postDelayed(state.resumeRunnable, 2000);
        } else {
            state.view.postInvalidate();
        }
    }

    public int getFlashColor() {
        return flashState.paint.getColor();
    }

    public void setFlashColor(int color) {
        flashState.paint.setColor(color);
    }

    public void setFlashEnabled(boolean enabled) {
        FlashAnimationState state = flashState;
        state.enabled = enabled;
        if (state.view != null) {
            state.view.invalidate();
        }
    }
}
