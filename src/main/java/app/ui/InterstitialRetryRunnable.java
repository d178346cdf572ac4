/*
 * Self-reposting check that InitEngineActivity runs before completing progress on an info row.
 * While the I_InitEngine interstitial is reported ready but the interstitial loader is not, it
 * reposts a copy of itself with one fewer retry after the same delay. Otherwise, or once the
 * retries fall below zero, it calls completeProgress on the row.
 */
package app.ui;

import ads.AdType;

import fancy.lib.main.ui.activity.InitEngineActivity;

import initengine.InfoRow;

public final class InterstitialRetryRunnable implements Runnable {
    public final InitEngineActivity activity;
    public final InfoRow item;
    public final long delay;
    public final int retries;

    public InterstitialRetryRunnable(InitEngineActivity activity, InfoRow item, long delay, int retries) {
        this.activity = activity;
        this.item = item;
        this.delay = delay;
        this.retries = retries;
    }

    // Waits for the interstitial ad until the retries run out, then completes the progress.
    @Override
    public final void run() {
        int defaultCode = InitEngineActivity.defaultCode;
        InitEngineActivity engine = this.activity;
        engine.getClass();
        boolean ready = com.velvotra.core.AdsManager.getInstance().isAdReady(AdType.Interstitial, "I_InitEngine");
        InfoRow info = this.item;
        if (ready && !com.velvotra.core.AdsManager.getInstance().isInterstitialLoaderReady()) {
            int nextRetries = this.retries - 1;
            long nextDelay = this.delay;
            // Starting with retries 2, copies run with 1 and then 0, and the run with 0 computes
            // -1 and completes, so at most retries + 1 checks happen.
            if (nextRetries < 0) {
                engine.completeProgress(info);
            } else {
                engine.postDelayed(new InterstitialRetryRunnable(engine, info, nextDelay, nextRetries), nextDelay);
            }
        } else {
            engine.completeProgress(info);
        }
    }
}
