package ads2;

import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import ads.AdType;
import maxads.MaxAdRevenueTracker;

/**
 * Reports the revenue of a MAX native ad under the scene and request id it was shown with.
 */
public final class NativeRevenueListener implements MaxAdRevenueListener {
    public final MaxNativeAdPresenter presenter;
    public final ViewGroup container;
    public final String scene;
    public final String requestId;

    public NativeRevenueListener(MaxNativeAdPresenter presenter, ViewGroup container, String scene, String requestId) {
        this.presenter = presenter;
        this.container = container;
        this.scene = scene;
        this.requestId = requestId;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        MaxAdRevenueTracker.getInstance().trackRevenue(container.getContext(), AdType.Native, ad, scene, requestId, presenter.config);
    }
}
