package runnables;

import android.view.View;

import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

/** Scrolls a list to a position; the type picks the case. */
public final class ScrollRunnable implements Runnable {
    public final Object target;
    public final int position;
    public final int type;

    public ScrollRunnable(Object target, int position, int type) {
        this.target = target;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 2: {
                // The selected tab is scrolled into view, then the list is shown.
                WebBrowserManageTabActivity activity = (WebBrowserManageTabActivity) target;
                activity.tabsRecyclerView.scrollToPosition(position);
                activity.tabsRecyclerView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
