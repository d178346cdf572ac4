// Stand-in for FirebaseApp (com.google.firebase:firebase-common, not served here): the default app
// and the components it provides.
package core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import installations.InstallationsApi;
import installations.InstallationsService;

public class CoreApp {
    private static final CoreApp INSTANCE = new CoreApp();
    private final Map<Class<?>, Object> components = new HashMap<>();
    /** The application context, set by the app once it starts. */
    public Context context;
    public boolean deleted;

    private CoreApp() {
        components.put(InstallationsApi.class, new InstallationsService());
    }

    public static CoreApp getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return (T) components.get(type);
    }

    /** Throws once the app was deleted, as the real app does. */
    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
