package permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Access to the apps' data that the system grants only from its settings screens. */
public final class StorageAccess {
    private StorageAccess() {
    }

    /**
     * Opens the usage access screen: from API 31 the app caches' sizes are read with usage access
     * (ScanJunkPresenter.hasDataAccess), as the junk scan's UsageAccessDialog asks.
     */
    public static void openDataAccessSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
