package engine;

import android.content.Context;

import scan.CloudScanner;

/**
 * The process-wide virus engine: scanner runs app and file scans, worker is the cloud scanner
 * behind it (cancel stops a running scan).
 */
public final class ScanEngine {
    private static volatile ScanEngine instance;

    public final CloudScanner worker;
    public final Object scanner;

    private ScanEngine(Context context) {
        worker = new CloudScanner(context);
        scanner = new VirusScanEngine(worker);
    }

    public static ScanEngine getInstance(Context context) {
        if (instance == null) {
            synchronized (ScanEngine.class) {
                if (instance == null) {
                    instance = new ScanEngine(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
