/*
 * Holds a shared logger plus a broadcast receiver whose only action, for any intent it receives,
 * is to write one info line to that logger.
 */
package fancy.lib.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger2;

public final class ShortcutUtil {
    public static final Logger2 logger = Logger2.forClass(ShortcutUtil.class);

    public static class ShortcutReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            ShortcutUtil.logger.info("==> onReceive shortcut");
        }
    }
}
