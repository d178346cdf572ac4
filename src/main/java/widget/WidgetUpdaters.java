package widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/** The updater of each widget provider class; a provider registers its own. */
public final class WidgetUpdaters {
    public static final ConcurrentHashMap<Class<?>, Updater> updaters = new ConcurrentHashMap<>();

    private WidgetUpdaters() {
    }

    /** Draws one placed widget again. */
    public interface Updater {
        void update(int appWidgetId, AppWidgetManager appWidgetManager, Context context);
    }
}
