/*
 * Runs a deferred callback. Type 0 starts a refresh on an InstallationRegistrar with flag as its
 * argument, and every other type passes flag to the view of a web browser tab presenter.
 */
package app.task2;

import browser.TabView;

import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

import logging.Logger;

import mvp.PresenterBase;

public final class PresenterTask implements Runnable {
 
    public final int type;
    public final Object target;
    public final boolean flag;
 
    public PresenterTask(int type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }
 
    @Override
    public final void run() {
        int type = this.type;
        boolean flag = this.flag;
        Object target = this.target;
        switch (type) {
            case 0:
                ((InstallationRegistrar) target).startRefresh(flag);
                return;
            default: {
                PresenterBase presenter = (WebBrowserTabPresenter) target;
                Logger log = WebBrowserTabPresenter.LOG;
                TabView view = (TabView) presenter.view;
                // A null view skips the update, so the flag is dropped.
                if (view != null) {
                    view.onStateChanged(flag);
                }
                return;
            }
        }
    }
}
