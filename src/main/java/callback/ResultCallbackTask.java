/*
 * Delivers one scan verdict to the scanner's shared state. Unless the scan was cancelled, it
 * appends the result. It then reports progress step 4 to the listener, if one is set, with the
 * percentage, the current threat count and the file's path.
 */
package callback;

import antivirus.ScanCallbackListener;

import fancy.lib.common.avengine.model.ScanResult;

/** Hands one verdict of a file scan to the scanner on its handler's thread. */
public final class ResultCallbackTask implements Runnable {
    public final ScanCallbackListener owner;
    public final ScanResult result;
    public final int percentage;

    public ResultCallbackTask(ScanCallbackListener owner, ScanResult result, int percentage) {
        this.owner = owner;
        this.result = result;
        this.percentage = percentage;
    }

    @Override
    public final void run() {
        // Checked when the task runs, so a verdict queued before cancellation is dropped.
        if (!owner.scanner.scanCancelled) {
            owner.scanner.scanResults.add(result);
            if (owner.scanner.listener != null) {
                owner.scanner.listener.onScanProgress(4, percentage, owner.scanner.threatList.size(), result.path);
            }
        }
    }
}
