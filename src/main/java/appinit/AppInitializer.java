package appinit;

import android.app.Application;
import android.content.Context;

import app.core2.RemoteConfig;
import common.AppContext;
import common.AppContextHolder;

/**
 * First step of the application's start: keeps the application context for code that has none
 * and starts remote config.
 */
public class AppInitializer {
    public static void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppContext.context = appContext;
        AppContextHolder.context = appContext;
        common.EventBus.appContext = appContext;
        if (appContext instanceof Application) {
            AppContextHolder.application = (Application) appContext;
        }
        // Screens wait for remote config before they read their switches.
        RemoteConfig.getController().provider.init();
    }
}
