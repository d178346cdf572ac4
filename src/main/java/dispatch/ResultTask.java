package dispatch;

import antivirus.VirusScanner;

import fancy.lib.common.avengine.model.ScanResult;

/** Reports one engine verdict's progress on the scanner's handler thread. */
public final class ResultTask implements Runnable {
    public final VirusScanner scanner;
    public final ScanResult result;
    public final int percentage;
    public final int type;

    public ResultTask(VirusScanner scanner, ScanResult result, int percentage, int type) {
        this.scanner = scanner;
        this.result = result;
        this.percentage = percentage;
        this.type = type;
    }

    @Override
    public final void run() {
        if (!scanner.scanCancelled) {
            // The engine reports an app's progress as 90 to 100; the app scan is task 2 of 0 to 100.
            if (scanner.listener != null) {
                scanner.listener.onScanProgress(2, (percentage - 90) * 10, scanner.threatList.size(), result.packageName);
            }
        }
    }
}
