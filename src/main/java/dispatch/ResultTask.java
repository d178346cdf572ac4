package dispatch;

import antivirus.VirusScanner;

import fancy.lib.common.avengine.model.ScanResult;

/** Hands one engine verdict to the scanner on its handler's thread. */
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
            scanner.scanResults.add(result);
        }
    }
}
