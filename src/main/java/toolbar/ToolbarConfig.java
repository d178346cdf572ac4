/*
 * Process-wide singleton that holds the application context and the toolbar service class. The
 * first caller's context fixes the instance, and later contexts are ignored.
 */
package toolbar;

import android.content.Context;

import fancy.lib.toolbar.service.ToolbarService;
import logging.Logger2;

/**
 * Where the notification toolbar runs: the app context and the service that posts it.
 */
public final class ToolbarConfig {
    public static final Logger2 LOG = Logger2.create(ToolbarConfig.class);
    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ToolbarConfig instance;
    public final Context context;
    public final Class<ToolbarService> serviceClass = ToolbarService.class;

    private ToolbarConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToolbarConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (ToolbarConfig.class) {
                if (instance == null) {
                    instance = new ToolbarConfig(context);
                }
            }
        }
        return instance;
    }
}
