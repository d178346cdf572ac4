/*
 * Reads the notification_toolbar_enabled flag that ToolbarToggleHelper.enable writes, with false
 * as the default. All three methods go through the Context version, so they always agree.
 */
package toolbarconfig;

import android.content.Context;

import toolbar.ToolbarConfig;

/**
 * Whether the user turned the notification toolbar on; it starts off.
 */
public final class ToolbarStatus {
    private ToolbarStatus() {
    }

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("toolbar", Context.MODE_PRIVATE).getBoolean("notification_toolbar_enabled", false);
    }

    public static boolean isEnabled(ToolbarConfig config) {
        return isEnabled(config.context);
    }

    public static boolean isToggleOn(Context context) {
        return isEnabled(context);
    }
}
