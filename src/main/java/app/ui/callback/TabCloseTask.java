/*
 * Runnable that carries a tab id, URL and message and, when run, asks the browser activity to
 * navigate to that tab; the values are fixed at construction.
 */
package app.ui.callback;

import android.os.Message;

import contract.BrowserContract;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;

import logging.Logger;

public final class TabCloseTask implements Runnable {
    public final WebBrowserActivity activity;
    public final long tabId;
    public final String url;
    public final Message message;

    public TabCloseTask(WebBrowserActivity webBrowserActivity, long tabId, String url, Message message) {
        this.activity = webBrowserActivity;
        this.tabId = tabId;
        this.url = url;
        this.message = message;
    }

    @Override
    public final void run() {
        Logger logger = WebBrowserActivity.LOG;
        this.activity.navigateToTab(this.tabId, this.message, this.url);
    }
}
