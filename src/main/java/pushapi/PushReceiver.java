package pushapi;

import android.content.Context;

/**
 * Handles a push message's action; answers whether the action was known.
 */
public interface PushReceiver {
    boolean handle(Context context, String action, boolean highPriority);
}
