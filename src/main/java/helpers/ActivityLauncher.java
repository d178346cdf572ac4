package helpers;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a screen of the app.
 */
public final class ActivityLauncher {
    public static void start(Activity activity, Class<? extends Activity> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }
}
