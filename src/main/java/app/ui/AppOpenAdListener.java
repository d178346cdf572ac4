/*
 * Ad callbacks for the back-to-front app open ad, tied to an AppOpenAdTimer whose activity is
 * finished through finishAfterAd once the ad closes or fails to show. A failure is also reported
 * to the ads manager under the O_AppBackToFront scene; a shown ad is only logged.
 */
package app.ui;

import ads.AdType;

import fancy.lib.main.ui.activity.BackToFrontLandingActivity;

public final class AppOpenAdListener implements com.velvotra.core.AdsManager.AdInteractionListener {
    public final AppOpenAdTimer timer;

    public AppOpenAdListener(AppOpenAdTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onAdAction() {
        BackToFrontLandingActivity.LOGGER.error("Fail to show app open ad", null);
        com.velvotra.core.AdsManager.getInstance().notifyAdNotShown(AdType.AppOpen, "O_AppBackToFront", "failed_to_show");
        this.timer.activity.finishAfterAd();
    }

    @Override
    public final void onAdClosed() {
        BackToFrontLandingActivity.LOGGER.info("on app open ad closed");
        this.timer.activity.finishAfterAd();
    }

    @Override
    public final void onAdShowed() {
        BackToFrontLandingActivity.LOGGER.info("App open ad showed");
    }
}
