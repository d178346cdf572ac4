/*
 * Answers package install and replace events by checking whether an app came from an installer
 * other than the two app stores named below; removals always answer false. isFromUnknownSource
 * reads the installer from PackageManager and logs it. If the installer is neither store and not
 * empty, it passes the package and installer to InstallerCheck and returns the result of check().
 */
package antivirus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import common.CrashReporter;
import logging.Logger2;
import installsource.InstallSourceChecker;
import pkgevent.PackageEventHandler;
import format.RangeFormatter;
import verify.InstallerCheck;

public final class AppInstallListener implements PackageEventHandler.Listener {
    public static final Logger2 logger = Logger2.createLogger(AppInstallListener.class);

    public static boolean isFromUnknownSource(Context context, String packageName) {
        String untrustedInstaller = null;
        try {
            PackageManager pm = context.getPackageManager();
            // PackageManager returns null here when no installer is recorded for the package.
            String installer = pm.getInstallerPackageName(packageName);
            StringBuilder append = new StringBuilder();
            append.append("appPackageName: ");
            append.append(packageName);
            append.append(", installer: ");
            append.append(installer);
            RangeFormatter.logger.debug(append.toString());
            // Apps from these two stores are treated like apps with no installer. equalsIgnoreCase
            // is false for a null installer, so null passes through unchanged.
            if (("com.android.vending".equalsIgnoreCase(installer)) || ("com.sec.android.app.samsungapps".equalsIgnoreCase(installer))) {
                installer = null;
            }
            untrustedInstaller = installer;
        } catch (Exception e) {
            RangeFormatter.logger.error("Fail to get installer package name: " + e, null);
            CrashReporter.getInstance().report(e);
        }
        boolean isFromUnknownSource = false;
        if (TextUtils.isEmpty(untrustedInstaller)) {
            logger.debug("App package is installed by trusted source, package: " + packageName);
        } else {
            InstallSourceChecker checker = InstallSourceChecker.getInstance(context);
            // An empty package name with a non-empty installer also returns false, without running
            // the check.
            if (TextUtils.isEmpty(packageName)) {
                InstallSourceChecker.logger.debug("package is null");
            } else {
                InstallerCheck command = new InstallerCheck(checker.appContext, packageName, untrustedInstaller);
                isFromUnknownSource = command.check();
            }
        }
        return isFromUnknownSource;
    }

    @Override
    public final boolean onAppReplaced(Context context, String packageName) {
        logger.debug("==> onAppReplaced, packageName: " + packageName);
        return isFromUnknownSource(context, packageName);
    }

    @Override
    public final boolean onAppRemoved(Context context, String packageName, boolean replacing) {
        return false;
    }

    @Override
    public final boolean onAppInstalled(Context context, String packageName) {
        logger.debug("==> onAppInstalled, packageName: " + packageName);
        return isFromUnknownSource(context, packageName);
    }
}
