/*
 * Ad-shown callback that, once the ad reports it is done, hides the container holding the banner
 * and clears the owning fragment's bannerAd reference so it is not used again.
 */
package home;

import android.view.View;
import android.view.ViewGroup;

import com.velvotra.core.AdsManager;

import advancetab.AdvanceTabFragment;

public final class BannerAdCallback implements AdsManager.AdShowedCallback {
    public final AdvanceTabFragment owner;
    public final ViewGroup container;

    public BannerAdCallback(AdvanceTabFragment manager2, ViewGroup container) {
        this.owner = manager2;
        this.container = container;
    }

    @Override
    public void onAdDone() {
        container.setVisibility(View.GONE);
        owner.bannerAd = null;
    }
}
