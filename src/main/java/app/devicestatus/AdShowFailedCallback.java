/*
 * Ad callback that, when the ad flow reports done, only writes a failed-to-show message to the
 * device status screen's logger.
 */
package app.devicestatus;

import com.velvotra.core.AdsManager;

import fancy.lib.devicestatus.ui.activity.DeviceStatusActivity;

public final class AdShowFailedCallback implements AdsManager.AdShowedCallback {
    @Override
    public final void onAdDone() {
        DeviceStatusActivity.logger.error("==> onAdFailedToShow", null);
    }
}
