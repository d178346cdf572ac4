package memoryprovider;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The shared access to the system's memory figures; created on first use.
 */
public final class MemoryInfoProvider {
    public static volatile MemoryInfoProvider instance;
    public final ActivityManager activityManager;

    public MemoryInfoProvider(Context context) {
        this.activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    }
}
