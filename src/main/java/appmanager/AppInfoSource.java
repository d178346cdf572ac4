package appmanager;

import java.util.List;

/**
 * The screen that lists the apps whose APKs can be backed up.
 */
public interface AppInfoSource {
    void showBackupApps(List apps);
}
