/*
 * Callbacks for the native-format app open ad shown from BackToFrontLandingActivity. A failure
 * reports the ad as not shown under the O_AppBackToFront scene and then finishes the timer's
 * activity through finishAfterAd, as dismissal does. Showing the ad tags the shared Trace with
 * Format Native and stops it.
 */
package app.ui;

import com.google.firebase.perf.metrics.Trace;

import ads.AdType;

import fancy.lib.ads.ui.activity.NativeAppOpenActivity;
import fancy.lib.main.ui.activity.BackToFrontLandingActivity;

public final class NativeAppOpenListener implements NativeAppOpenActivity.Callback {
    public final AppOpenAdTimer timer;
    public final Trace trace;

    public NativeAppOpenListener(AppOpenAdTimer timer, Trace trace) {
        this.timer = timer;
        this.trace = trace;
    }

    @Override
    public final void onFailed() {
        BackToFrontLandingActivity.LOGGER.error("Fail to show app open ad", null);
        com.velvotra.core.AdsManager.getInstance().notifyAdNotShown(AdType.AppOpen, "O_AppBackToFront", "failed_to_show");
        this.timer.activity.finishAfterAd();
    }

    @Override
    public final void onShown() {
        BackToFrontLandingActivity.LOGGER.info("Native AppOpen ad showed");
        Trace localTrace = this.trace;
        localTrace.putAttribute("Format", "Native");
        // Showing the ad leaves the activity open; only onDismiss or onFailed call finishAfterAd.
        localTrace.stop();
    }

    @Override
    public final void onDismiss() {
        BackToFrontLandingActivity.LOGGER.info("On Native AppOpen ad closed");
        this.timer.activity.finishAfterAd();
    }
}
