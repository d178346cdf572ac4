package actions;

import app.callback.ValuePair;
import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import speedtestcontract.SpeedTestView;

/** A task with a target and one argument; the type picks the case. */
public final class ArgumentActionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public ArgumentActionRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 21: {
                // The speed test's trace answered: the pair is (ip, loc), either may be null.
                SpeedTestView view = (SpeedTestView) ((NetworkSpeedTestPresenter) target).view;
                ValuePair pair = (ValuePair) argument;
                if (view != null) {
                    view.showNetworkInfo((String) pair.first, (String) pair.second);
                }
                return;
            }
        }
    }
}
