/*
 * Lazily created singleton that takes its context and service class from ToolbarConfig. enable
 * first stores the toolbar flag under the key ToolbarStatus reads, then asks ServiceLauncher to
 * start the service.
 */
package toolbar;

import android.content.Context;
import android.content.Intent;

import app.media.CallbackDispatcher;
import logging.Logger2;
import service.ServiceLauncher;

/**
 * Turns the notification toolbar on: stores the choice and starts its service.
 */
public final class ToolbarToggleHelper {
    public static final Logger2 LOGGER = Logger2.create(ToolbarToggleHelper.class);
    private static volatile ToolbarToggleHelper instance;
    public final ToolbarConfig config;
    public final Context context;
    public final Class<?> serviceClass;

    /**
     * Built from ToolbarConfig, so both singletons share one application context whatever context
     * is passed here.
     */
    private ToolbarToggleHelper(Context context) {
        this.config = ToolbarConfig.getInstance(context);
        this.context = config.context;
        this.serviceClass = config.serviceClass;
    }

    public static ToolbarToggleHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ToolbarToggleHelper.class) {
                if (instance == null) {
                    instance = new ToolbarToggleHelper(context);
                }
            }
        }
        return instance;
    }

    public void enable() {
        // apply writes to disk asynchronously but updates the in-memory value at once, so a status
        // check right after this sees true.
        context.getSharedPreferences("toolbar", Context.MODE_PRIVATE).edit().putBoolean("notification_toolbar_enabled", true).apply();
        ServiceLauncher.getInstance(context).startService(new Intent(context, serviceClass), true, false, new CallbackDispatcher(0));
    }
}
