/*
 * Keeps a reference to the manage-tab screen for a tab-list listener, set once in the constructor
 * and never replaced.
 */
package app.ui.callback;

import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import browseradapter.TabAdapter;

public final class WebBrowserManageTabHolder implements TabAdapter.TabListener {
    public final WebBrowserManageTabActivity activity;

    public WebBrowserManageTabHolder(WebBrowserManageTabActivity activity) {
        this.activity = activity;
    }
}
