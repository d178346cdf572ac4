package fancy.lib.application;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import appconfig.ConfigSource;
import delegate.ApplicationDelegate;
import logging.Logger2;

/**
 * Holds the application's context and config, and the delegates that start with it.
 */
public final class ApplicationDelegateManager {
    public static volatile ApplicationDelegateManager instance;
    public static Logger2 logger = new Logger2("ApplicationDelegateManager");

    public final Context context;
    public final AppConfig config;
    public final ApplicationInfo appInfo;
    public final AppEnvironment environment;
    public final LaunchDelegate delegate;
    public final LaunchDelegate mainDelegate;
    public final List<ApplicationDelegate> delegates = new ArrayList<>();

    public ApplicationDelegateManager(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
        this.appInfo = context.getApplicationInfo();
        this.environment = new AppEnvironment();
        this.delegate = new LaunchDelegate(config.mainActivityClass);
        this.mainDelegate = delegate;
        if (config.appName == null && appInfo != null) {
            config.appName = String.valueOf(appInfo.loadLabel(context.getPackageManager()));
        }
    }

    /** Creates the configured delegates once. */
    public synchronized void loadDelegates() {
        if (delegates.isEmpty()) {
            delegates.addAll(config.delegateFactory.createDelegates(this));
        }
    }

    /** Where the app keeps its files on shared storage, relative to a shared folder such as Download/. */
    public static final class AppEnvironment {
        public final String externalRoot = "";
    }

    /** What the app's notifications and toolbar open. */
    public static final class LaunchDelegate {
        public final Class<? extends Activity> launchTarget;
        public Object startHandler;

        public LaunchDelegate(Class<? extends Activity> launchTarget) {
            this.launchTarget = launchTarget;
        }
    }

    /** Config values read by code that only knows ConfigSource. */
    public static final class DelegateConfigSource implements ConfigSource {
        public final ApplicationDelegateManager outer;

        public DelegateConfigSource(ApplicationDelegateManager outer) {
            this.outer = outer;
        }
    }
}
