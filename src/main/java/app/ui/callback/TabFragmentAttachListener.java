/*
 * On every fragment attach, it caps the browser's tab fragments. Once there are more than 10, it
 * sorts them and removes the first size minus 10 in sorted order, all in one transaction that is
 * posted to the handler.
 */
package app.ui.callback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.view.TabWebView;

import java.util.ArrayList;

import logging.Logger;

import ae.LogUtils;

import sorting.TabComparator;

import browser.BrowserFragment;

import app.core2.TaskDispatcher;

public final class TabFragmentAttachListener implements androidx.fragment.app.FragmentOnAttachListener {
    public final WebBrowserActivity activity;

    public TabFragmentAttachListener(WebBrowserActivity webBrowserActivity) {
        this.activity = webBrowserActivity;
    }

    @Override
    public final void onAttachFragment(androidx.fragment.app.FragmentManager attachedTo, Fragment fragment) {
        Logger logger = WebBrowserActivity.LOG;
        WebBrowserActivity browserActivity = this.activity;
        ArrayList tabFragments = browserActivity.getTabFragments();
        logger.debug("TabFragment size: " + tabFragments.size());
        if (tabFragments.size() > 10) {
            // After sorting, remove all but the last 10 tabs, keeping those in background mode
            tabFragments.sort(new TabComparator(5));
            FragmentManager fragmentManager = browserActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            int size = tabFragments.size();
            int i = 0;
            // Example: with 13 fragments the loop checks indices 0 to 2. If one of them is in
            // background mode, only 2 are removed and 11 remain.
            for (int j = 0; j < size - 10; j++) {
                BrowserFragment fragment2 = (BrowserFragment) tabFragments.get(j);
                TabWebView webView = fragment2.webView;
                // A fragment with no web view yet is removed as well.
                if (webView == null || !webView.getBackgroundMode()) {
                    transaction.remove(fragment2);
                    i++;
                }
            }
            // The transaction goes to the handler instead of being run inside the attach callback.
            browserActivity.handler.post(new TaskDispatcher(transaction, 20));
            // i counts only the fragments actually removed, not the ones checked.
            LogUtils.logCount(new StringBuilder("Purged ").append(i), " tabFragments", logger);
        }
    }
}
