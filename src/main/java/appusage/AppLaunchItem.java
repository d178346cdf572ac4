package appusage;

import java.util.Objects;

/**
 * One app's launches over the chosen period, brought to the foreground by the user or started in
 * the background. Glide loads its icon by package.
 */
public final class AppLaunchItem extends AppItemBase {
    public int foregroundCount;
    public int backgroundCount;
    /** Whether the app may be force-stopped; worked out once, when stoppableChecked is false. */
    public boolean stoppable;
    public boolean stoppableChecked;

    public AppLaunchItem(String packageName, String appName) {
        super(packageName, appName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppLaunchItem)) return false;
        AppLaunchItem other = (AppLaunchItem) o;
        return foregroundCount == other.foregroundCount && backgroundCount == other.backgroundCount
                && Objects.equals(packageName, other.packageName) && Objects.equals(appName, other.appName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, appName, foregroundCount, backgroundCount);
    }

    public static final class DiffCallback extends SamePackageDiffCallback<AppLaunchItem> {
    }
}
