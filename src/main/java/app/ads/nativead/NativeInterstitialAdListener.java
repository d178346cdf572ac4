/*
 * Ad-show callback for a native interstitial activity: when the ad appears it resets the
 * activity's close button and starts a fresh five-second countdown on it, and when the ad is done
 * it drops the activity's ad reference.
 */
package app.ads.nativead;

import android.os.CountDownTimer;
import android.view.View;

import com.velvotra.core.AdsManager;

import fancy.lib.ads.ui.activity.NativeInterstitialActivity;
import fancy.lib.ads.ui.view.ButtonCountDownTimer;
import fancy.lib.ads.ui.view.CountDownProgressButton;

public final class NativeInterstitialAdListener implements AdsManager.AdShowedCallback {
    public final NativeInterstitialActivity activity;

    public NativeInterstitialAdListener(NativeInterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowed() {
        NativeInterstitialActivity.LOG.debug("native ad showed");
        // Restart the close button's five second count down
        CountDownProgressButton closeButton = activity.closeButton;
        CountDownTimer countDownTimer = closeButton.timer;
        // Cancelling the old timer first keeps two countdowns from driving the same button at
        // once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Puts the button back into its counting look: number and progress shown from zero, close
        // icon hidden, not finished.
        closeButton.numberText.setVisibility(View.VISIBLE);
        closeButton.progressBar.setVisibility(View.VISIBLE);
        closeButton.progressBar.setProgress(0);
        closeButton.closeIcon.setVisibility(View.GONE);
        closeButton.finished = false;
        long durationMillis = 5 * 1000L;
        // Duration and tick interval are both 5000 ms, so the interval spans the whole countdown.
        closeButton.timer = new ButtonCountDownTimer(closeButton, durationMillis, durationMillis);
        closeButton.timer.start();
    }

    @Override
    public void onAdDone() {
        activity.nativeAd = null;
    }
}
