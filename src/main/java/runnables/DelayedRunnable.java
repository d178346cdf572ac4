package runnables;

import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;

/** A step the big files screen runs later; 23 shows the list after the scan animation. */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int code;

    public DelayedRunnable(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        if (code == 23) {
            ((ScanBigFilesActivity) target).setScanState(3);
        }
    }
}
