package maxads;

import android.content.Context;

import com.velvotra.core.AdListenerRegistry;

import logging.Logger2;

/**
 * Loads AppLovin MAX app-open ads; its revenue listener reports each paid ad through a callback.
 */
public final class AppOpenAdLoader {
    public static final Logger2 LOGGER = Logger2.create(AppOpenAdLoader.class);

    public final Context context;
    public final AdListenerRegistry adConfig;

    public AppOpenAdLoader(Context context, AdListenerRegistry adConfig) {
        this.context = context;
        this.adConfig = adConfig;
    }

    public static final class RevenueListener {
        public Callback callback;

        public interface Callback {
        }
    }
}
