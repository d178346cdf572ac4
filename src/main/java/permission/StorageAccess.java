package permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Storage access that the system grants only from its settings screens. */
public final class StorageAccess {
    private StorageAccess() {
    }

    /** Opens the screen where this app may be given access to all files. */
    public static void openDataAccessSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
