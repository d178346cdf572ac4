/*
 * Counts down fifteen seconds in 500 ms steps for the speed test presenter. While the presenter
 * has a speedTestManager, each tick posts an ActionRunnable to the presenter's handler and the
 * finish posts a different runnable. Without a manager, both callbacks return at once.
 */
package app.speedtest.timer;

import android.os.CountDownTimer;

import com.ironsource.gx_2;

import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

import app.actions.ActionRunnable;

public final class SpeedTestCountdownTimerAlt extends CountDownTimer {

    public final NetworkSpeedTestPresenter presenter;

    public SpeedTestCountdownTimerAlt(NetworkSpeedTestPresenter presenter) {
        super(15000, 500);

        this.presenter = presenter;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.presenter.speedTestManager == null) {
            return;
        }
        this.presenter.handler.post(new ActionRunnable(this, 25));
    }

    @Override
    public final void onFinish() {
        if (this.presenter.speedTestManager == null) {
            return;
        }
        this.presenter.handler.post(new gx_2(this, 23));
    }
}
