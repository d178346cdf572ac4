/*
 * Drives a CountDownProgressButton: each tick shows the seconds left and fills its bar, and
 * finishing swaps both for the close icon.
 */
package fancy.lib.ads.ui.view;

import android.os.CountDownTimer;
import android.view.View;

import app.ads.nativead.NativeInterstitialClickListener;

public final class ButtonCountDownTimer extends CountDownTimer {
    public final CountDownProgressButton button;
    public final long totalMillis;

    public ButtonCountDownTimer(CountDownProgressButton button, long millisInFuture, long countDownInterval) {
        // Ticks come every 100 ms; the third argument becomes totalMillis, the progress
        // denominator, so it must be nonzero.
        super(millisInFuture, 100);
        this.button = button;
        totalMillis = countDownInterval;
    }

    @Override
    public final void onFinish() {
        button.numberText.setVisibility(View.GONE);
        button.progressBar.setVisibility(View.GONE);
        button.closeIcon.setVisibility(View.VISIBLE);
        button.finished = true;
        if (button.callback != null) {
            ((NativeInterstitialClickListener) button.callback).activity.canClose = true;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Rounds up: 2500 ms left shows 2 + 1 = 3.
        button.numberText.setText(String.valueOf(millisUntilFinished / 1000 + 1));
        // Percent elapsed: with totalMillis 5000 and 2000 left, 3000 * 100 / 5000 = 60.
        int progress = (int) ((totalMillis - millisUntilFinished) * 100 / totalMillis);
        button.progressBar.setProgress(progress);
    }

}
