package common;

import contract.WifiRiskView;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

/** A task for the screen's thread; the type picks the case. */
public final class UiRunnable implements Runnable {
    public final Object target;
    public final int type;

    public UiRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1: {
                // The location service was off: look again until it is on or monitoring started.
                WifiSecurityMainPresenter presenter = (WifiSecurityMainPresenter) target;
                if (presenter.view != null && presenter.wifiReceiver == null) {
                    presenter.checkGpsEnabled();
                }
                return;
            }
            case 2: {
                // Every check of the Wi-Fi scan is done.
                WifiSecurityMainPresenter.ScanCallback callback = (WifiSecurityMainPresenter.ScanCallback) target;
                WifiRiskView view = (WifiRiskView) callback.outer.view;
                if (view != null) {
                    view.onScanFinished(callback.results);
                }
                return;
            }
        }
    }
}
