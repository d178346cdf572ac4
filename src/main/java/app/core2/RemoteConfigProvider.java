/*
 * Serves remote configuration values to RemoteConfigController by delegating to the static state
 * in RemoteConfigHelper. init runs once: it wires up the client and the listener, marks the helper
 * ready, announces readiness and starts a fetch; refreshFromServer starts later fetches. Each
 * getter returns false, 0 or null when the helper is not ready or the key is absent. The numeric
 * and boolean getters prefer the activated value and fall back to the default, while the JSON and
 * string getters read the handler's string for the key.
 */
package app.core2;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.remoteconfig.RemoteConfigClient;
import logging.Logger;
import frcinternal.ConfigCache;
import frcinternal.ParameterHandler;

public final class RemoteConfigProvider extends RemoteConfigController.Provider {
    @Override
    public final void refreshFromServer() {
        // Does nothing until init has marked the helper ready.
        if (RemoteConfigHelper.isReady() && RemoteConfigHelper.firebaseConfig != null) {
            RemoteConfigHelper.fetchAndActivate();
        }
    }

    @Override
    public final void init() {
        Logger logger = RemoteConfigHelper.logger;
        // Once the flag is set, later calls return here, so the setup, onReady and the first fetch
        // below happen once per process.
        if (RemoteConfigHelper.initialized) {
            return;
        }
        RemoteConfigHelper.initialized = true;
        // The client serves its stored values at once; a fetch refreshes them later.
        RemoteConfigHelper.firebaseConfig = RemoteConfigClient.getInstance();
        // The listener must be set before notifyState: its first call sets readyNotified even when
        // no listener exists, so a listener added later would never get onReady.
        RemoteConfigHelper.listener = new FrcCallback();
        // Set before notifyState so that onReady callbacks reading values pass the isReady checks.
        RemoteConfigHelper.ready = true;
        logger.debug("==> init");
        RemoteConfigHelper.notifyState(false);
        // Started after onReady has been delivered; the fetch outcome arrives later through its
        // completion listener.
        RemoteConfigHelper.fetchAndActivate();
    }

    /**
     * Checks the key as given, with no test_ prefix tried.
     */
    @Override
    public final boolean hasKey(String str) {
        return RemoteConfigHelper.hasKey(str);
    }

    /**
     * Uses the key as given, without resolveKey. An activated string that matches TRUE_PATTERN
     * (checked first) or FALSE_PATTERN decides the result; any other text falls back to the
     * default string, and a missing or non-matching default is logged and gives false.
     */
    @Override
    public final boolean getBoolean(String str) {
        if (!RemoteConfigHelper.isReady()) {
            Logger logger = RemoteConfigHelper.logger;
            logger.debug("Frc is not ready, key:".concat(str));
            return false;
        } else if (!RemoteConfigHelper.hasKey(str)) {
            return false;
        } else {
            ParameterHandler handler = RemoteConfigHelper.firebaseConfig.handler;
            ConfigCache activatedCache = handler.activatedCache;
            String activatedString = ParameterHandler.getStringFromCache(activatedCache, str);
            Pattern falsePattern = ParameterHandler.FALSE_PATTERN;
            Pattern truePattern = ParameterHandler.TRUE_PATTERN;
            if (activatedString != null) {
                // Listeners hear only about activated matches; results taken from defaults are
                // returned without notifying.
                if (truePattern.matcher(activatedString).matches()) {
                    handler.notifyListeners(activatedCache.getContainer(), str);
                    return true;
                } else if (falsePattern.matcher(activatedString).matches()) {
                    handler.notifyListeners(activatedCache.getContainer(), str);
                    return false;
                }
            }
            String defaultString = ParameterHandler.getStringFromCache(handler.defaultsCache, str);
            if (defaultString == null) {
                ParameterHandler.logMissing(str, "Boolean");
                return false;
            } else if (truePattern.matcher(defaultString).matches()) {
                return true;
            } else {
                if (falsePattern.matcher(defaultString).matches()) {
                    return false;
                }
                ParameterHandler.logMissing(str, "Boolean");
                return false;
            }
        }
    }

    /**
     * Same flow as RemoteConfigHelper.getLong but with doubles: the activated value first, then
     * the default, then 0.0 with a log of the missing value.
     */
    @Override
    public final double getDouble(String str) {
        if (!RemoteConfigHelper.isReady()) {
            Logger logger = RemoteConfigHelper.logger;
            logger.debug("Frc is not ready. Key:" + str);
            return 0.0d;
        }
        String resolvedKey = RemoteConfigHelper.resolveKey(str);
        if (!RemoteConfigHelper.hasKey(resolvedKey)) {
            return 0.0d;
        }
        ParameterHandler handler = RemoteConfigHelper.firebaseConfig.handler;
        ConfigCache activatedCache = handler.activatedCache;
        com.google.firebase.remoteconfig.internal.b_2 activatedContainer = activatedCache.getContainer();
        Double defaultValue = null;
        Double activatedValue;
        if (activatedContainer != null) {
            try {
                // getDouble throws JSONException for an absent or non-numeric entry, which counts
                // as no activated value.
                activatedValue = activatedContainer.b.getDouble(resolvedKey);
            } catch (JSONException e) {
                activatedValue = null;
            }
        } else {
            activatedValue = null;
        }
        double value = 0.0d;
        if (activatedValue != null) {
            handler.notifyListeners(activatedCache.getContainer(), resolvedKey);
            return activatedValue.doubleValue();
        }
        com.google.firebase.remoteconfig.internal.b_2 defaultsContainer = handler.defaultsCache.getContainer();
        if (defaultsContainer != null) {
            try {
                defaultValue = defaultsContainer.b.getDouble(resolvedKey);
            } catch (JSONException e) {
                // a missing default is reported below
            }
        }
        if (defaultValue != null) {
            value = defaultValue.doubleValue();
        } else {
            ParameterHandler.logMissing(resolvedKey, "Double");
        }
        return value;
    }

    /**
     * Returns null when the helper is not ready, when the key is absent, or when the string does
     * not parse as a JSON array; a parse failure is logged.
     */
    @Override
    public final JSONArray getJsonArray(String str) {
        if (!RemoteConfigHelper.isReady()) {
            RemoteConfigHelper.logger.debug("Frc is not ready. Key:" + str);
            return null;
        }
        String resolvedKey = RemoteConfigHelper.resolveKey(str);
        if (RemoteConfigHelper.hasKey(resolvedKey)) {
            // The whole string is parsed: "[1,2]" gives a two-element array, while "{}" raises a
            // JSONException and yields null.
            String json = RemoteConfigHelper.firebaseConfig.handler.getString(resolvedKey);
            try {
                return new JSONArray(json);
            } catch (JSONException e) {
                RemoteConfigHelper.logger.error(null, e);
                return null;
            }
        }
        return null;
    }

    /**
     * Same as getJsonArray but parses a JSON object, so "{}" succeeds and "[1,2]" yields null.
     */
    @Override
    public final JSONObject getJsonObject(String str) {
        if (!RemoteConfigHelper.isReady()) {
            RemoteConfigHelper.logger.debug("Frc is not ready. Key:".concat(str));
            return null;
        }
        String resolvedKey = RemoteConfigHelper.resolveKey(str);
        if (RemoteConfigHelper.hasKey(resolvedKey)) {
            String json = RemoteConfigHelper.firebaseConfig.handler.getString(resolvedKey);
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                RemoteConfigHelper.logger.error(null, e);
                return null;
            }
        }
        return null;
    }

    /**
     * Shares the helper's implementation, which the refresh check in notifyState also uses.
     */
    @Override
    public final long getLong(String str) {
        return RemoteConfigHelper.getLong(str);
    }

    /**
     * Null means the helper is not ready or the key is absent; a present value comes back trimmed,
     * so " a " returns "a".
     */
    @Override
    public final String getString(String str) {
        if (!RemoteConfigHelper.isReady()) {
            RemoteConfigHelper.logger.debug("Frc is not ready. Key:" + str);
            return null;
        }
        String resolvedKey = RemoteConfigHelper.resolveKey(str);
        if (RemoteConfigHelper.hasKey(resolvedKey)) {
            return RemoteConfigHelper.firebaseConfig.handler.getString(resolvedKey).trim();
        }
        return null;
    }

    /**
     * Returns as a decimal string the same long that notifyState compares when deciding on
     * onRefreshed; an absent value gives "0".
     */
    @Override
    public final String getVersion() {
        return String.valueOf(RemoteConfigHelper.getLong(""));
    }

    public RemoteConfigProvider() {
        super();
    }
}
