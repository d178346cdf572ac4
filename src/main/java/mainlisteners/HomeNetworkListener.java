package mainlisteners;

import fancy.optimizer.ui.presenter.HomePresenter;
import netspeed.SpeedInfo;
import speed.monitor.SpeedListener;

/**
 * Hands each network speed sample to the home presenter on the main thread.
 */
public final class HomeNetworkListener implements SpeedListener {
    public final HomePresenter presenter;

    public HomeNetworkListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSpeedChanged(SpeedInfo speedInfo) {
        presenter.mainHandler.post(() -> presenter.onNetworkUsageUpdate(speedInfo));
    }
}
