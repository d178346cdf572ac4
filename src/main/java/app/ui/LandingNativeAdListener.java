/*
 * Callbacks for the native-format app open ad shown from LandingActivity. A failure reports the ad
 * as not shown under the activity's launchScene and then calls onAppOpenAdFinished, as dismissal
 * does. Showing the ad tags the shared Trace with Format Native and stops it.
 */
package app.ui;

import com.google.firebase.perf.metrics.Trace;

import ads.AdType;

import fancy.lib.ads.ui.activity.NativeAppOpenActivity;
import fancy.lib.main.ui.activity.LandingActivity;

public final class LandingNativeAdListener implements NativeAppOpenActivity.Callback {
    public final LandingAppOpenTimer timer;
    public final Trace trace;

    public LandingNativeAdListener(LandingAppOpenTimer timer, Trace trace) {
        this.timer = timer;
        this.trace = trace;
    }

    @Override
    public final void onFailed() {
        LandingActivity.logger.error("Fail to show app open ad", null);
        com.velvotra.core.AdsManager.getInstance().notifyAdNotShown(AdType.AppOpen, this.timer.activity.launchScene, "failed_to_show");
        LandingActivity.onAppOpenAdFinished(this.timer.activity);
    }

    @Override
    public final void onShown() {
        LandingActivity.logger.info("Native AppOpen ad showed");
        Trace localTrace = this.trace;
        localTrace.putAttribute("Format", "Native");
        // onShown does not call onAppOpenAdFinished; the activity continues only after onDismiss
        // or onFailed.
        localTrace.stop();
    }

    @Override
    public final void onDismiss() {
        LandingActivity.logger.info("On Native AppOpen closed");
        LandingActivity.onAppOpenAdFinished(this.timer.activity);
    }
}
