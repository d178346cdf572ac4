/*
 * Wraps a call to showCleanResult on the antivirus main screen with the flag captured at
 * construction, so the call can be queued and run later with that same value.
 */
package listeners;

import logging.Logger2;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class AntivirusMainRunnable implements Runnable {

    public final AntivirusMainActivity activity;
    public final boolean enabled;

    public AntivirusMainRunnable(AntivirusMainActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        Logger2 logger = AntivirusMainActivity.LOG2;
        activity.showCleanResult(enabled);
    }
}
