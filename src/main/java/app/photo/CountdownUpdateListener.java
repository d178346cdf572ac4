/*
 * Updates the dialog's countdown on each animator frame. The animated value is the milliseconds
 * left, falling to 0. It is turned into a whole-seconds label and a ring sweep proportional to the
 * time remaining.
 */
package app.photo;

import android.animation.ValueAnimator;

import logging.Logger2;

import fancy.lib.common.ui.view.InterstitialRingAnimView;

public final class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InterstitialLoadingDialog dialog;
    public final int totalMillis;

    public CountdownUpdateListener(InterstitialLoadingDialog interstitialLoadingDialog, int i) {
        this.dialog = interstitialLoadingDialog;
        this.totalMillis = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimation) {
        Logger2 logger2 = InterstitialLoadingDialog.LOG;
        InterstitialLoadingDialog interstitialLoadingDialog = dialog;
        interstitialLoadingDialog.getClass();
        int intValue = (int) valueAnimation.getAnimatedValue();
        long j = intValue / 1000;
        // Integer division plus one rounds up: 2500 ms left shows 3, and 0 still shows 1.
        interstitialLoadingDialog.countdownText.setText(String.valueOf(j + 1));
        InterstitialRingAnimView interstitialRingAnimView = interstitialLoadingDialog.ringView;
        // Percentage first, then degrees, in integer steps: with 5000 total and 2500 left, 50%
        // gives a 180 degree sweep; totalMillis is the start value, which onStart only uses when
        // above 0.
        int i = (intValue * 100) / totalMillis;
        interstitialRingAnimView.getClass();
        interstitialRingAnimView.sweepAngle = (i * 360) / 100;
        interstitialRingAnimView.invalidate();
    }
}
