package service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger2;
import services.ServiceBase;

/**
 * Starts the app's services. A foreground start carries a token in the intent; the service hands
 * the token back once it runs in the foreground, and only then is the caller told it started.
 */
public final class ServiceLauncher {
    public static final Logger2 logger = Logger2.create(ServiceLauncher.class);
    public static final Logger2 LOGGER = logger;
    private static volatile ServiceLauncher instance;
    private static final Map<Class<?>, ServiceEntry> entries = new HashMap<>();
    public final Context context;
    // What the services' notifications open
    public Class<? extends Activity> launchTarget;
    public Object startHandler;

    private ServiceLauncher(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ServiceLauncher getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceLauncher.class) {
                if (instance == null) {
                    instance = new ServiceLauncher(context);
                }
            }
        }
        return instance;
    }

    public static ServiceEntry entryOf(ServiceBase service) {
        return entryOf(service.getClass());
    }

    private static ServiceEntry entryOf(Class<?> serviceClass) {
        synchronized (entries) {
            ServiceEntry entry = entries.get(serviceClass);
            if (entry == null) {
                entry = new ServiceEntry();
                entries.put(serviceClass, entry);
            }
            return entry;
        }
    }

    // restart stops a running instance first; the callback, if any, hears whether the start went through
    public void startService(Intent intent, boolean foreground, boolean restart, Callback callback) {
        if (restart) {
            context.stopService(intent);
        }
        try {
            if (foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && intent.getComponent() != null) {
                String token = UUID.randomUUID().toString();
                intent.putExtra("fgs:start_token", token);
                ServiceEntry entry = callback == null ? null : entryOf(Class.forName(intent.getComponent().getClassName()));
                if (entry != null) {
                    entry.pendingCallbacks.put(token, () -> callback.onResult(true));
                }
                try {
                    context.startForegroundService(intent);
                } catch (Exception e) {
                    if (entry != null) {
                        entry.pendingCallbacks.remove(token);
                    }
                    throw e;
                }
                return;
            }
            context.startService(intent);
        } catch (Exception e) {
            // Background starts are refused from Android 8 on
            logger.error("Fail to start service: " + intent, e);
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(true);
        }
    }

    public interface Callback {
        void onResult(boolean success);
    }

    /**
     * The start callbacks waiting on one service class, by token.
     */
    public static final class ServiceEntry {
        public final Map<String, StartCallback> pendingCallbacks = new ConcurrentHashMap<>();

        public interface StartCallback {
            void onStarted();
        }
    }
}
