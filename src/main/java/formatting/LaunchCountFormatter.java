package formatting;

import android.content.Context;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The text for how many times an app was launched, e.g. "12 times".
 */
public final class LaunchCountFormatter {
    public static String format(int count, Context context) {
        return context.getResources().getQuantityString(R.plurals.app_launch_count, count, count);
    }
}
