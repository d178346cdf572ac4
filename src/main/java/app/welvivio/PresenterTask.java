/*
 * Runnable that finishes one of two presenter jobs, chosen by type, by calling into the
 * presenter's view. Type 0 tells the junk notification view that cleaning is complete. Any other
 * type reports a restore with the stored argument to the recycle-bin view, then refreshes that
 * presenter.
 */
package app.welvivio;

import app.ui.telsara.JunkNotificationListView;

import logging.Logger2;

import fancy.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;

import mvp.PresenterBase;

import nv.ScreenshotRecycleBinViewContract;

public final class PresenterTask implements Runnable {

    public final PresenterBase presenter;
    public final int argument;
    public final int type;

    /**
     * The type comes last among the constructor arguments, after the presenter and the int
     * argument.
     */
    public PresenterTask(PresenterBase presenterBase, int argument2, int type2) {
        this.type = type2;
        this.presenter = presenterBase;
        this.argument = argument2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TelsaRaMainPresenter telsaRaMainPresenter = (TelsaRaMainPresenter) this.presenter;
                Logger2 logger = TelsaRaMainPresenter.logger;
                JunkNotificationListView junkNotificationListView = (JunkNotificationListView) telsaRaMainPresenter.view;
                if (junkNotificationListView != null) {
                    junkNotificationListView.showCleaningComplete();
                }
                return;
            default:
                ScreenshotRecycleBinPresenter screenshotRecycleBinPresenter = (ScreenshotRecycleBinPresenter) this.presenter;
                ScreenshotRecycleBinViewContract recycleBinItem = (ScreenshotRecycleBinViewContract) screenshotRecycleBinPresenter.view;
                // With no view attached the task does nothing, and the refresh is skipped too.
                if (recycleBinItem != null) {
                    recycleBinItem.onRestoreComplete(this.argument);
                    screenshotRecycleBinPresenter.refresh();
                    return;
                }
                return;
        }
    }
}
