/*
 * Builds one InfoRecord per installed package and passes the whole batch to the CloudScanner given
 * at construction, together with the caller's listener. The scanner's result list is returned as
 * it comes back. ScanEngine builds this class with its own worker.
 */
package engine;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import fancy.lib.common.avengine.model.ScanResult;

import records.InfoRecord;

import scan.CloudScanner;
import scan.ScanListener;

/** Scans installed apps, and through fileScanner files, with the cloud scanner. */
public final class VirusScanEngine {
    public final CloudScanner fileScanner;

    public VirusScanEngine(CloudScanner scanner) {
        fileScanner = scanner;
    }

    public final List<ScanResult> scanApps(List<PackageInfo> packages, ScanListener listener) {
        ArrayList<InfoRecord> records = new ArrayList<>();
        for (PackageInfo info : packages) {
            InfoRecord record = new InfoRecord();
            record.name = info.packageName;
            record.title = info.versionName;
            // Packages without applicationInfo still get a record, with a null url.
            record.url = info.applicationInfo == null ? null : info.applicationInfo.sourceDir;
            records.add(record);
        }
        // Each package maps to one record, in the same order as the input list.
        return fileScanner.scanApps(records, listener);
    }
}
