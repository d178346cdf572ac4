/*
 * Hides the app list's floating add button while the list scrolls down and shows it again on
 * upward scrolls. A dy of zero leaves the button untouched.
 */
package app.applock.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class AppLockScrollListener extends RecyclerView.OnScrollListener {
    public final AppLockAppListFragment fragment;

    public AppLockScrollListener(AppLockAppListFragment appLockAppListFragment) {
        this.fragment = appLockAppListFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppLockAppListFragment appLockAppListFragment = this.fragment;
        // The isShown checks stop hide or show from being re-issued on every scroll frame.
        if (dy > 0 && appLockAppListFragment.addButton.isShown()) {
            appLockAppListFragment.addButton.hide(null);
        }
        if (dy < 0 && !appLockAppListFragment.addButton.isShown()) {
            appLockAppListFragment.addButton.show(null);
        }
    }
}
