/*
 * Decides whether the reward-ad dialog of VideoCompressMainActivity can offer its unlock button,
 * or else asks for another check. Outside the trial period, a ready rewarded loader enables
 * unlockView, shows videoIcon and hides loadingBar.
 */
package fancy.lib.videocompress.ui.activity;

import android.view.View;

import app.core.AppLicenseController;

public final class AdCheckRunnable implements Runnable {
    public final VideoCompressMainActivity activity;
    public final long startTime;

    /**
     * startTime is passed on to the next check raised by 1000, so a first check at 0 asks for
     * 1000, then 2000, and so on.
     */
    public AdCheckRunnable(VideoCompressMainActivity videoCompressMainActivity, long j) {
        this.activity = videoCompressMainActivity;
        this.startTime = j;
    }

    @Override
    public final void run() {
        VideoCompressMainActivity videoCompressMainActivity = this.activity;
        if (!AppLicenseController.isInTrialPeriod(videoCompressMainActivity)) {
            com.velvotra.core.AdsManager.VideoAdLoader adLoadable = com.velvotra.core.AdsManager.getInstance().rewardedLoader;
            if (adLoadable != null && adLoadable.isReady()) {
                videoCompressMainActivity.unlockView.setEnabled(true);
                videoCompressMainActivity.videoIcon.setVisibility(View.VISIBLE);
                videoCompressMainActivity.loadingBar.setVisibility(View.GONE);
                return;
            }
        }
        // Reached during the trial period or while no ad is ready; no further check is requested
        // once the dialog has closed.
        if (videoCompressMainActivity.rewardDialog.isShowing()) {
            videoCompressMainActivity.waitForRewardAd(this.startTime + 1000L);
        }
    }
}
