package com.vungle.ads;

import android.os.Message;

import browser.model.TabItem;
import contract.BrowserView;
import fancy.lib.oblebex.ui.presenter.WebBrowserPresenter;

/**
 * A page asked for a new window: a tab is opened for it and shown with the page's message. With no
 * message (a link opened in a new tab) the page shown stays the current tab and the new tab is
 * offered in a message.
 */
public final class a_2 implements Runnable {
    public final WebBrowserPresenter presenter;
    public final String url;
    public final long parentTabId;
    public final Message message;

    public a_2(WebBrowserPresenter presenter, String url, long parentTabId, Message message) {
        this.presenter = presenter;
        this.url = url;
        this.parentTabId = parentTabId;
        this.message = message;
    }

    @Override
    public final void run() {
        TabItem current = presenter.dataStore.currentTab;
        TabItem tab = presenter.dataStore.openTab(url, null);
        if (message == null) {
            presenter.dataStore.setCurrentTab(current);
        }
        presenter.handler.post(() -> {
            BrowserView view = (BrowserView) presenter.view;
            if (view != null && message == null) {
                view.showNewTabOpenedToast(tab);
            } else if (view != null) {
                view.openNewTabWithAnimation(tab.id, message, url);
            }
        });
    }
}
