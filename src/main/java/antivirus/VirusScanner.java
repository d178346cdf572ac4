/*
 * Holds the state of a virus scan: the engine, a handler for posting work, the cancel flag and the
 * result lists. The engine is given a ScanListener that stores each result in scanResults and
 * posts it to the handler as a ResultTask. A second listener, scanCallbackListener, only posts
 * results. Both listeners answer isCanceled from scanCancelled, and both post a task on error when
 * a preference flag is set.
 */
package antivirus;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import analytics.Analytics;
import logging.Logger2;
import dispatch.ResultTask;
import engine.ScanEngine;

import fancy.lib.common.avengine.model.ScanResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import model.ScanResult2;
import scan.ScanListener;
import app.core2.TaskDispatcher;

public final class VirusScanner {
    
    public static final Logger2 logger = Logger2.createLogger(VirusScanner.class);
    
    public Listener listener;
    public final Context appContext;
    public final ScanEngine scanEngine;
    /**
     * Created with no Looper argument, so it posts to the thread that built the scanner, which
     * must have a Looper.
     */
    public final Handler mainHandler;
    public final HashSet pendingPackages;
    public final ScanResult2 scanResults;
    
    public final ArrayList threatList;
    public final ArrayList adwareList;
    public final ArrayList suspiciousList;
    public final ArrayList riskList;
    public final ArrayList safeList;
    
    /**
     * volatile so that a cancel set on one thread is seen by isCanceled and onResult running on
     * another.
     */
    public volatile boolean scanCancelled = false;
    
    // region scanCallback, internal scan callback
    public final ScanListener scanCallback = new ScanListener() {
        @Override
        public final void onError(String error) {
            // A task is posted only when the virus_scan preference should_toast_server_corrupted
            // is true; a missing key reads as false. The error is logged in every case.
            SharedPreferences sharedPreference = appContext.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
            boolean isServerCorrupted = sharedPreference != null && sharedPreference.getBoolean("should_toast_server_corrupted", false);
            if (isServerCorrupted) {
                mainHandler.post(new TaskDispatcher(this, 8));
            }
            logger.error("==> onScanError, e: " + error, null);
        }
        
        @Override
        public final void onProgress(int num) {
            // Counts of zero or less send no analytics event; a positive count is logged under the
            // key "count".
            if (num > 0) {
                Analytics analytics = Analytics.getInstance();
                HashMap map = new HashMap();
                map.put("count", Integer.valueOf(num));
                analytics.logEvent("scan_virus_3rd_party", map);
            }
        }
        
        @Override
        public final void onResult(ScanResult scanResult, int percentage) {
            // Each result joins scanResults here, so the scan's counts see it as soon as the engine
            // returns; its progress is posted, in arrival order, to the handler's thread.
            if (!scanCancelled) {
                scanResults.add(scanResult);
            }
            // The result is posted even after cancellation; only the stored results stop growing.
            mainHandler.post(new ResultTask(VirusScanner.this, scanResult, percentage, 2));
        }

        @Override
        public final boolean isCanceled() {
            return scanCancelled;
        }
        
    };
    // endregion
    
    public final ScanCallbackListener scanCallbackListener = new ScanCallbackListener(this);

    /** What a running scan reports, on the main thread, to the screen that started it. */
    public interface Listener {
        void onScanStarted();

        void onAppScanStarted(int riskCount);

        /** taskIndex as ProgressCalculator takes it: 2 the apps, 4 the files. */
        void onScanProgress(int taskIndex, int value, int threatCount, String details);

        void onFileScanStarted(int appThreatCount);

        void onScanFinished(ScanResult2 result);
    }
    
    /**
     * Must run on a thread with a Looper, because of the Handler created here. The engine is
     * fetched with the application context.
     */
    public VirusScanner(Context context) {
        appContext = context;
        scanEngine = ScanEngine.getInstance(context.getApplicationContext());
        mainHandler = new Handler();
        pendingPackages = new HashSet();
        scanResults = new ScanResult2();
        
        scanResults.threatList = new ArrayList();
        scanResults.adwareList = new ArrayList();
        scanResults.suspiciousList = new ArrayList();
        scanResults.riskList = new ArrayList();
        scanResults.safeList = new ArrayList();
        
        threatList = new ArrayList();
        adwareList = new ArrayList();
        suspiciousList = new ArrayList();
        riskList = new ArrayList();
        safeList = new ArrayList();
        
        // The fields and scanResults now refer to the same list objects, so adding to threatList,
        // for example, also changes scanResults.
        scanResults.threatList = threatList;
        scanResults.adwareList = adwareList;
        scanResults.suspiciousList = suspiciousList;
        scanResults.riskList = riskList;
        scanResults.safeList = safeList;
    }
    
}
