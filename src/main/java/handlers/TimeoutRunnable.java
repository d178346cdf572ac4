package handlers;

import consent.UmpManager;

/**
 * Fires when the consent request has not answered in time: marks the request timed out, so its
 * late answer is ignored, and runs the error callback.
 */
public final class TimeoutRunnable implements Runnable {
    public final int kind;
    public final UmpManager.TimeoutState state;
    public final Runnable callback;

    public TimeoutRunnable(int kind, UmpManager.TimeoutState state, Runnable callback) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void run() {
        UmpManager.logger.error("Request consent info update timeout", null);
        state.timedOut = true;
        if (callback != null) {
            callback.run();
        }
    }
}
