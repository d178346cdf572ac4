/*
 * Callbacks for the landing screen's app open ad, tied to a LandingAppOpenTimer. A failure to show
 * arrives through onAdDone; it is reported to the ads manager with the activity's launchScene, and
 * onAppOpenAdFinished is then called. Closing the ad also calls onAppOpenAdFinished, and a shown
 * ad is only logged.
 */
package app.ui;

import ads.AdType;

import fancy.lib.main.ui.activity.LandingActivity;

public final class LandingAdListener implements com.velvotra.core.AdsManager.AdCallback,
        com.velvotra.core.AdsManager.AdInteractionListener {
    public final LandingAppOpenTimer timer;

    public LandingAdListener(LandingAppOpenTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onAdDone() {
        LandingActivity.logger.error("Fail to show app open ad", null);
        com.velvotra.core.AdsManager.getInstance().notifyAdNotShown(AdType.AppOpen, this.timer.activity.launchScene, "failed_to_show");
        LandingActivity.onAppOpenAdFinished(this.timer.activity);
    }

    @Override
    public final void onAdClosed() {
        LandingActivity.logger.info("on app open ad closed");
        LandingActivity.onAppOpenAdFinished(this.timer.activity);
    }

    @Override
    public final void onAdShowed() {
        LandingActivity.logger.info("App open ad showed");
    }
}
