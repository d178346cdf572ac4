/*
 * List of three localized time-range labels read from the activity's resources in a fixed order:
 * this month, thirty days, then twenty-four hours.
 */
package app.networktraffic;

import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

public final class TimeRangeList extends ArrayList<String> {
    public TimeRangeList(NetworkTrafficMainActivity activity) {
        add(activity.getResources().getString(R.string.this_month));
        add(activity.getResources().getString(R.string.thirty_days));
        add(activity.getResources().getString(R.string.twenty_four_hours));
    }
}
