/*
 * Describes the home tab to TabHelper: fixed drawable ids for the normal and selected icons, and a
 * title read from string resources through the stored context.
 */
package mainui;

import android.content.Context;

import fancy.optimizer.ui.activity.MainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import tabs.TabHelper;

/**
 * Tab entry for home, with separate icons for the normal and selected states.
 */
public final class HomeMenuItem implements TabHelper.TabItem {
    public final Context context;

    public HomeMenuItem(MainActivity context) {
        this.context = context;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_vector_home;
    }

    @Override
    public String getTitle() {
        // The string is looked up on every call rather than cached, so it comes from the context's
        // resources at the time of the call.
        return context.getString(R.string.home);
    }

    @Override
    public int getSelectedIconRes() {
        return R.drawable.ic_vector_home_h;
    }
}
