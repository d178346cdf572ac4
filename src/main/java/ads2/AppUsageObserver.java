/*
 * Reacts to each new list of launch items. It sums every item's foreground and background counts
 * into three labels, with the total being their sum. It then replaces the fragment's items with
 * the new list and reapplies the fragment's current filter mode.
 */
package ads2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import app.brinelia.RecentAppLaunchFragment;
import appusage.AppLaunchItem;

/**
 * Shows the sums of total, foreground and background launches and refills the launches list with
 * the new apps under the fragment's current filter.
 */
public final class AppUsageObserver implements Observer<List<AppLaunchItem>> {
    public final RecentAppLaunchFragment fragment;
    public final TextView totalView;
    public final TextView foregroundView;
    public final TextView backgroundView;

    public AppUsageObserver(RecentAppLaunchFragment fragment, TextView totalView, TextView foregroundView, TextView backgroundView) {
        this.fragment = fragment;
        this.totalView = totalView;
        this.foregroundView = foregroundView;
        this.backgroundView = backgroundView;
    }

    @Override
    public void onChanged(List<AppLaunchItem> apps) {
        int foreground = 0;
        int background = 0;
        for (AppLaunchItem item : apps) {
            foreground += item.foregroundCount;
            background += item.backgroundCount;
        }
        // Example: items with 3 and 1, then 2 and 0, give 5 foreground, 1 background and 6 total.
        totalView.setText(String.valueOf(foreground + background));
        foregroundView.setText(String.valueOf(foreground));
        backgroundView.setText(String.valueOf(background));
        // The fragment's list is emptied and refilled in place, and applyFilter runs after the
        // refill so it works on the new items.
        fragment.appItems.clear();
        fragment.appItems.addAll(apps);
        fragment.applyFilter(fragment.filterMode);
    }
}
