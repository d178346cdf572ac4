/*
 * Turns a push action name into work posted on the main thread. handle matches the name
 * case-insensitively against reminder, notify_remind, load_ads and christmas_sale, posts the
 * matching task and returns true; other names are logged and return false. When z is true an xw_2
 * task is posted first, whatever the action.
 */
package push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import logging.Logger2;

import com.velvotra.core.AdsManager;
import com.ironsource.xw_2;

import app.task2.MultiTask;

import promotion.ChristmasSaleRunnable;

import pushapi.PushReceiver;

public final class PushBroadcastHandler implements PushReceiver {
    public static final Logger2 logger = new Logger2("PushBroadcastHandler");
    /**
     * Bound to the main looper, so tasks posted from any thread run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final boolean handle(Context context, String str, boolean z) {
        Handler handler = mainHandler;
        if (z) {
            logger.debug("handle high priority push");
            handler.post(new xw_2(context, 18));
        }
        logger.debug("action: " + str);
        if (str.equalsIgnoreCase("reminder") || str.equalsIgnoreCase("notify_remind")) {
            handler.post(new MultiTask(4, context, z));
        } else if (str.equalsIgnoreCase("load_ads")) {
            handler.post(() -> AdsManager.getInstance().startLoading());
        } else if (str.equalsIgnoreCase("christmas_sale")) {
            handler.post(new ChristmasSaleRunnable(context, 1));
        } else {
            // The xw_2 task posted for z has already been queued even though this path returns
            // false.
            logger.debug("Unexpected action, actionType: ".concat(str));
            return false;
        }
        return true;
    }
}
