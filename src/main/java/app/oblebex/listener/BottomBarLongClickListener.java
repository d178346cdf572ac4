/*
 * Long-click handler for the browser bottom bar. A long press on the bookmark button opens
 * bookmarks in the hosting BrowserActivity and logs an analytics event; long presses on other
 * views are not handled.
 */
package app.oblebex.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import fancy.lib.securebrowser.ui.view.BrowserBottomBar;

import browser.BrowserFragment;

import analytics.Analytics;

// BottomBar 的长按事件处理：长按书签按钮时通知所在 Activity，并上报事件。
public final class BottomBarLongClickListener implements View.OnLongClickListener {
    private final BrowserBottomBar bottomBar;

    public BottomBarLongClickListener(BrowserBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public final boolean onLongClick(View v) {
        BrowserBottomBar bottomBar = this.bottomBar;
        boolean  handled = false;
        // Returns true for the bookmark button even when the host is not a BrowserActivity, so
        // that long press is consumed either way. bottomBar.listener must be a
        // BrowserFragmentHomeHandler, or the cast throws.
        if (v == bottomBar.bookmarkButton) {
            FragmentActivity activity = ((BrowserFragment.BrowserFragmentHomeHandler) bottomBar.listener).fragment.getActivity();
            if (activity instanceof BrowserFragment.BrowserActivity) {
                ((BrowserFragment.BrowserActivity) activity).openBookmarks();
                Analytics.getInstance().logEvent("long_click_browser_bookmark", null);
            }
            handled = true;
        }
        return handled;
    }
}
