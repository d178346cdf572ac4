/*
 * Relays scan engine callbacks for a VirusScanner. Results are posted as ResultCallbackTask to the
 * scanner's handler, and isCanceled reads the scanner's scanCancelled. Progress counts are
 * dropped, and unlike the scanner's own scanCallback, results are not stored in scanResults.
 */
package antivirus;

import android.content.Context;
import android.content.SharedPreferences;

import callback.ResultCallbackTask;

import com.ironsource.gx_2;

import fancy.lib.common.avengine.model.ScanResult;

import scan.ScanListener;

public final class ScanCallbackListener implements ScanListener {
    
    public final VirusScanner scanner;
    
    public ScanCallbackListener(VirusScanner virusScanner) {
        scanner = virusScanner;
    }
    
    @Override
    public final void onError(String error) {
        // The error task is posted only when the virus_scan preference
        // should_toast_server_corrupted is true; a missing key reads as false. The error is logged
        // either way.
        SharedPreferences sharedPreference = scanner.appContext.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        boolean isServerCorrupted = sharedPreference != null && sharedPreference.getBoolean("should_toast_server_corrupted", false);
        if (isServerCorrupted) {
            scanner.mainHandler.post(new gx_2(this, 14));
        }
        VirusScanner.logger.error("==> onScanError, e: " + error, null);
    }
    
    @Override
    public final void onProgress(int num) {}
    
    @Override
    public final void onResult(ScanResult scanResult, int percentage) {
        // Results are posted for every call, including after cancellation.
        scanner.mainHandler.post(new ResultCallbackTask(this, scanResult, percentage));
    }
    
    @Override
    public final boolean isCanceled() {
        return scanner.scanCancelled;
    }
    
}
