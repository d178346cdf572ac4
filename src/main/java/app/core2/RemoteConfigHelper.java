/*
 * Holds the process-wide remote configuration state in static fields that RemoteConfigProvider
 * sets up and reads through. Each typed read first requires isReady, may then swap in a test_ key
 * through resolveKey, confirms the key with hasKey, and takes the activated value before the
 * default one. fetchAndActivate starts a fetch on the client. notifyState turns completion signals
 * into at most one onReady, followed by onRefreshed calls that fire only when the version value
 * read through getLong is unset or has changed.
 */
package app.core2;

import android.annotation.SuppressLint;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppContext;
import logging.Logger;
import app.remoteconfig.RemoteConfigClient;
import frcinternal.ConfigCache;
import frcinternal.ParameterHandler;
import permissionmanager.ui.ActionHandler;

public final class RemoteConfigHelper {
    /**
     * Null until RemoteConfigProvider.init assigns the client; isReady treats null as not ready.
     */
    @SuppressLint("StaticFieldLeak")
    public static RemoteConfigClient firebaseConfig = null;
    /**
     * init assigns an FrcCallback here; notifyState casts to FrcCallback, so any other
     * implementation would fail there.
     */
    public static Listener listener = null;
    public static final Logger logger = new Logger(Logger.createTag(""));
    /**
     * Volatile so that reads on other threads see the true set by init; nothing shown ever clears
     * it.
     */
    public static volatile boolean ready = false;
    /**
     * The version value that last passed the refresh check; while it is 0 or below, the next
     * refresh always passes.
     */
    public static volatile long lastRefreshValue = 0;
    /**
     * The first notifyState call sets this even when no listener exists, so onReady fires at most
     * once.
     */
    public static boolean readyNotified = false;
    /**
     * Lets RemoteConfigProvider.init run its setup only once.
     */
    public static boolean initialized = false;

    /**
     * Looks for the key in the client's cached config, read from a declared field by reflection;
     * returns false whenever the helper is not ready.
     */
    public static boolean hasKey(String str) {
        if (!isReady()) {
            logger.debug("Frc is not ready. Key: " + str);
            return false;
        }
        try {
            Field declaredField = RemoteConfigClient.class.getDeclaredField("");
            declaredField.setAccessible(true);
            ConfigCache configCache = (ConfigCache) declaredField.get(firebaseConfig);
            // A null cache, null container or null config map counts as a missing key, not as an
            // error.
            if (configCache != null) {
                com.google.firebase.remoteconfig.internal.b_2 container = configCache.getContainer();
                if (container != null) {
                    JSONObject configs = container.b;
                    if (configs != null && configs.has(str)) {
                        return true;
                    }
                }
            }
            Field declaredField2 = RemoteConfigClient.class.getDeclaredField("");
            declaredField2.setAccessible(true);
            ConfigCache configCache2 = (ConfigCache) declaredField2.get(firebaseConfig);
            if (configCache2 != null) {
                com.google.firebase.remoteconfig.internal.b_2 container = configCache2.getContainer();
                if (container != null) {
                    JSONObject configs = container.b;
                    if (configs != null && configs.has(str)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (IllegalAccessException | NoSuchFieldException e) {
            logger.error(null, e);
            return firebaseConfig.handler.getValue(str).source != 0;
        }
    }

    /**
     * Returns at once; the fetch outcome reaches the completion listener added below.
     */
    public static void fetchAndActivate() {
        logger.debug("firebaseRemoteFetchAndActivate");
        // One latch, counting down from 1, is shared by the new thread and the completion
        // listener.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        new Thread(new androidx.activity.l_2(countDownLatch, 23)).start();
        firebaseConfig.fetchAndActivate().addOnCompleteListener(new ActionHandler(countDownLatch, 0));
    }

    /**
     * Returns 0 when the helper is not ready, when the resolved key is absent, or when neither the
     * activated nor the default entry yields a long.
     */
    public static long getLong(String str) {
        if (!isReady()) {
            logger.debug("Frc is not ready. Key:" + str);
            return 0L;
        }
        // The key is resolved before hasKey, so the check and both reads use the same key, which
        // may carry the test_ prefix.
        String resolvedKey = resolveKey(str);
        if (!hasKey(resolvedKey)) {
            return 0L;
        }
        ParameterHandler handler = firebaseConfig.handler;
        ConfigCache activatedCache = handler.activatedCache;
        com.google.firebase.remoteconfig.internal.b_2 activatedContainer = activatedCache.getContainer();
        Long defaultValue = null;
        Long activatedValue;
        // A missing container, or a JSONException from getLong for an absent or non-numeric entry,
        // leaves activatedValue null, and the defaults are tried next.
        if (activatedContainer != null) {
            try {
                activatedValue = activatedContainer.b.getLong(resolvedKey);
            } catch (JSONException e) {
                activatedValue = null;
            }
        } else {
            activatedValue = null;
        }
        long value = 0;
        if (activatedValue != null) {
            // Only activated hits notify the handler's listeners; a default value is returned
            // without notifying.
            handler.notifyListeners(activatedCache.getContainer(), resolvedKey);
            return activatedValue.longValue();
        }
        com.google.firebase.remoteconfig.internal.b_2 defaultsContainer = handler.defaultsCache.getContainer();
        if (defaultsContainer != null) {
            try {
                defaultValue = defaultsContainer.b.getLong(resolvedKey);
            } catch (JSONException e) {
                // a missing default is reported below
            }
        }
        // Example: no activated entry and a default of 30 returns 30; with no default either, the
        // missing Long is logged and 0 is returned.
        if (defaultValue != null) {
            value = defaultValue.longValue();
        } else {
            ParameterHandler.logMissing(resolvedKey, "Long");
        }
        return value;
    }

    /**
     * When test config is enabled in developer settings, "k" becomes "test_k" if that key exists;
     * otherwise the key comes back unchanged.
     */
    public static String resolveKey(String str) {
        if (DeveloperSettings.isTestConfigEnabled(AppContext.context)) {
            String testKey = "test_" + str;
            if (hasKey(testKey)) {
                return testKey;
            }
        }
        return str;
    }

    /**
     * Both checks are needed because init sets the client reference and the ready flag as separate
     * steps.
     */
    public static boolean isReady() {
        return firebaseConfig != null && ready;
    }

    /**
     * The first call only delivers onReady and returns, whatever refreshed is; later calls act
     * only when refreshed is true.
     */
    public static void notifyState(boolean refreshed) {
        if (!readyNotified) {
            readyNotified = true;
            logger.debug("OnReady callback hasn't called. Call onReady callback");
            Listener currentListener = listener;
            if (currentListener != null) {
                ((FrcCallback) currentListener).onReady();
                return;
            }
            return;
        }
        if (refreshed) {
            // Locking on the class makes concurrent refreshes compare and update lastRefreshValue
            // one at a time.
            synchronized (RemoteConfigHelper.class) {
                logger.debug("==> onFrcRefreshed");
                long refreshValue = getLong("");
                // Example: stored 0 and read 5 fires and stores 5; reading 5 again skips; reading
                // 7 fires. A read of 0 against a stored 0 fires every time.
                if (lastRefreshValue <= 0 || lastRefreshValue != refreshValue) {
                    lastRefreshValue = refreshValue;
                    Listener currentListener = listener;
                    if (currentListener != null) {
                        ((FrcCallback) currentListener).onRefreshed();
                    }
                }
            }
        }
    }

    public interface Listener {
    }
}
