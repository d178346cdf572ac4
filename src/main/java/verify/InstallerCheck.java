package verify;

import android.content.Context;

import java.util.List;

import fancy.lib.common.avengine.model.ScanResult;

import tasks.AppScanTask;

/**
 * Scans one app that came from an untrusted installer; check() is true when the engine finds it
 * a threat (score above 6). Blocks while the scan runs.
 */
public final class InstallerCheck {
    public final Context context;
    public final String packageName;
    public final String installer;

    public InstallerCheck(Context context, String packageName, String installer) {
        this.context = context;
        this.packageName = packageName;
        this.installer = installer;
    }

    public final boolean check() {
        List<ScanResult> results = AppScanTask.scanPackage(context, packageName, () -> false);
        for (ScanResult result : results) {
            if (result.score > 6) {
                return true;
            }
        }
        return false;
    }
}
