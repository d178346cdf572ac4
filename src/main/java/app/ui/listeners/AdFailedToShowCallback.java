/*
 * Ad callback for the game screen that only logs a failed-to-show message when it is invoked. It
 * has no other effect.
 */
package app.ui.listeners;

import com.velvotra.core.AdsManager;

import fancy.lib.gameassistant.ui.activity.SelmeMexMainActivity;

public final class AdFailedToShowCallback implements AdsManager.AdShowedCallback {
    @Override // com.velvotra.core.AdsManager.AdShowedCallback
    public final void onAdDone() {
        SelmeMexMainActivity.logger.d("==> onAdFailedToShow", null);
    }
}
