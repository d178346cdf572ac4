package apps;

import android.content.Context;

/**
 * Loads the installed apps from the database.
 */
public class InstalledAppsLoader {
    public final Context context;

    public InstalledAppsLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
