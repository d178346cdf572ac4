/*
 * Scans one installed package with the virus engine off the main thread. onPreExecute tells the
 * listener the scan has started, and doInBackground runs scanPackage and keeps its first result.
 * onPostExecute then hands that result, or null, to the listener. scanPackage can also be called
 * on its own with any cancellation check. The engine polls that check through a ScanListener whose
 * other callbacks do nothing.
 */
package tasks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import async.BaseAsyncTask;

import engine.ScanEngine;
import engine.VirusScanEngine;

import fancy.lib.common.avengine.model.ScanResult;

import scan.ScanListener;

/** Scans one installed app with the virus engine; the result is null when it could not be scanned. */
public final class AppScanTask extends BaseAsyncTask<Void, Void, ScanResult> {
    public interface Listener {
        default void onScanStart() {
        }

        default void onScanComplete(ScanResult result) {
        }
    }

    public final Context context;
    public final String packageName;
    /**
     * May stay null; each callback checks it before calling it.
     */
    public Listener listener;

    public AppScanTask(Context context, String packageName) {
        this.context = context.getApplicationContext();
        this.packageName = packageName;
    }

    @Override
    public final void onPreExecute() {
        if (listener != null) {
            listener.onScanStart();
        }
    }

    @Override
    public final ScanResult doInBackground(Void[] params) {
        // Passing isCancelled as the check lets a cancelled task stop the engine early.
        List<ScanResult> results = scanPackage(context, packageName, this::isCancelled);
        // Only one package was scanned, so only the first result counts. An empty list, as for an
        // app that is not installed, gives null.
        return results.isEmpty() ? null : results.get(0);
    }

    /** Scans one installed app with the virus engine; an app that isn't installed gives no results. */
    public static List<ScanResult> scanPackage(Context context, String packageName, BooleanSupplier canceled) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name returns an empty list without reaching the engine.
            return Collections.emptyList();
        }
        // The cast assumes the engine's scanner is a VirusScanEngine; any other type throws
        // ClassCastException.
        VirusScanEngine engine = (VirusScanEngine) ScanEngine.getInstance(context).scanner;
        return engine.scanApps(Collections.singletonList(info), new ScanListener() {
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
                return canceled.getAsBoolean();
            }
        });
    }

    @Override
    public final void onPostExecute(ScanResult result) {
        if (listener != null) {
            listener.onScanComplete(result);
        }
    }
}
