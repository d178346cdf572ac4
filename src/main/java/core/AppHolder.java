package core;

import android.app.Application;

/**
 * Holds the application instance once it started.
 */
public final class AppHolder {
    public static Application instance;

    private AppHolder() {
    }
}
