package verify;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;

import engine.ScanEngine;
import engine.VirusScanEngine;

import fancy.lib.common.avengine.model.ScanResult;

import scan.ScanListener;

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
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        VirusScanEngine engine = (VirusScanEngine) ScanEngine.getInstance(context).scanner;
        List<ScanResult> results = engine.scanApps(Collections.singletonList(info), new ScanListener() {
            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onProgress(int pro) {
            }

            @Override
            public void onResult(ScanResult scanResult, int progress) {
            }

            @Override
            public boolean isCanceled() {
                return false;
            }
        });
        for (ScanResult result : results) {
            if (result.score > 6) {
                return true;
            }
        }
        return false;
    }
}
