/*
 * Runs a fifteen-second countdown for the network speed test, ticking every 500 ms, which gives
 * about 30 ticks. Each tick posts one runnable and the finish posts another onto the presenter's
 * handler. Both callbacks return without posting once the presenter's speedTestManager is null.
 */
package app.speedtest.timer;

import android.os.CountDownTimer;

import app.permissionguide.dispatch.BackgroundTaskRunner;

import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

public final class SpeedTestCountdownTimer extends CountDownTimer {

    public final NetworkSpeedTestPresenter presenter;

    public SpeedTestCountdownTimer(NetworkSpeedTestPresenter presenter) {
        super(15000, 500);

        this.presenter = presenter;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.presenter.speedTestManager == null) {
            return;
        }
        this.presenter.handler.post(new BackgroundTaskRunner(this, 21));
    }

    @Override
    public final void onFinish() {
        if (this.presenter.speedTestManager == null) {
            return;
        }
        this.presenter.handler.post(new com.vungle.ads.b_2(this, 13));
    }
}
