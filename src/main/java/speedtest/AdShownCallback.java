package speedtest;

import android.graphics.Color;
import android.view.ViewGroup;

import com.velvotra.core.AdsManager;

import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

/** Gives the speed test screen's ad container its white card background once the ad shows. */
public final class AdShownCallback implements AdsManager.AdShowedCallback {
    public final NetworkSpeedTestMainActivity activity;
    public final ViewGroup container;

    public AdShownCallback(NetworkSpeedTestMainActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onAdShowed() {
        if (!activity.isFinishing()) {
            container.setBackgroundColor(Color.WHITE);
        }
    }
}
