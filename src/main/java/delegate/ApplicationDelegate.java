package delegate;

import android.app.Application;

/**
 * A part of the app that starts with the application process.
 */
public interface ApplicationDelegate {
    default void onCreate(Application application) {
    }
}
