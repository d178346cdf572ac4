package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import logging.Logger2;

/**
 * A pull-to-refresh of a page that has nothing to reload (kind 23 is the privacy policy page).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private static final Logger2 logger = new Logger2("RefreshListener");
    public final int kind;

    public RefreshListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        logger.debug("==> onRefresh, kind: " + kind);
    }
}
