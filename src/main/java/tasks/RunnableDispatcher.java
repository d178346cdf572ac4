package tasks;

import fancy.lib.antivirus.ui.activity.ScanAnimatorListener;

/** Deferred steps of the antivirus screen; 22 ends the scan animation and shows the results. */
public final class RunnableDispatcher implements Runnable {
    public final Object target;
    public final int code;

    public RunnableDispatcher(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        if (code == 22) {
            ScanAnimatorListener listener = (ScanAnimatorListener) target;
            listener.parentActivity.animating = false;
            listener.parentActivity.flipper.showNext();
        }
    }
}
