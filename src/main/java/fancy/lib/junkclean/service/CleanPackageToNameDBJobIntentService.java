/*
 * Walks the package names held in AppNameScanTask.appNames and drops every one that the package
 * manager no longer knows, then logs how many went.
 */
package fancy.lib.junkclean.service;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import appscan.AppNameScanTask;
import logging.Logger;

/**
 * Drops the app-name entries of packages that are no longer installed.
 */
public class CleanPackageToNameDBJobIntentService extends JobIntentService {
    public static final Logger logger = new Logger("CleanPackageToNameDBJobIntentService");

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        PackageManager packageManager = getPackageManager();
        int removed = 0;
        for (String packageName : AppNameScanTask.appNames.keySet()) {
            try {
                // Used only as a test: NameNotFoundException means the package is not installed.
                packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                AppNameScanTask.appNames.remove(packageName);
                removed++;
            }
        }
        logger.debug("Removed app names no longer installed: " + removed);
    }
}
