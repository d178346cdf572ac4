/*
 * Result-page card that shows a native ad. The constructor inflates the card layout, shows the
 * placeholder only outside the trial period and keeps the remove-ads view hidden. load() asks
 * AdsManager for a presenter whose ready callback calls showNativeAd with the card data's ad
 * scene. showNativeAd swaps the placeholder for the ad container and binds the ad into it, and
 * destroy() releases the presenter.
 */
package fancy.lib.common.taskresult.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import adsupport.NativeAdInfo;


import cardmodel.AdsCard;

import cardview.ResultCardView;

import com.velvotra.core.AdsManager;

import app.core.AppLicenseController;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.handlers.ActionClickListener;

import logging.Logger2;

/**
 * 结果页的广告卡片
 */
public class AdsCardView extends ResultCardView<AdsCard> {

    public static final Logger2 logger = Logger2.forClass(AdsCardView.class);

    public final Context context;

    /**
     * Assigned only in load(). It stays null until then, which is why destroy() checks it.
     */
    public AdsManager.NativeAdPresenter2 nativeAd;

    public final ViewGroup adContainer;

    public final ViewGroup placeholderView;

    public final View removeAdsView;

    public AdsCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.context = context;

        View view = View.inflate(context, R.layout.view_task_result_ads_card_view, null);
        adContainer = (ViewGroup) view.findViewById(R.id.ll_ad_container);

        // The trial check decides whether the placeholder takes space while the ad is loading;
        // during the trial period it is GONE.
        final boolean withAds = !AppLicenseController.isInTrialPeriod(getContext());

        placeholderView = (ViewGroup) view.findViewById(R.id.rl_native_ad_placeholder_1);
        placeholderView.setVisibility(withAds ? View.VISIBLE : View.GONE);

        removeAdsView = view.findViewById(R.id.remove_ads_view);
        // The click handler is attached even though the view starts GONE.
        removeAdsView.setOnClickListener(new ActionClickListener(this, 14));
        removeAdsView.setVisibility(View.GONE);

        this.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public final void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void load() {
        // The callback reads data.adScene when the presenter invokes it, not when load() runs, so
        // the card's data must already be set; TaskResultView calls setData before load().
        nativeAd = AdsManager.getInstance().createNativeAdPresenter(() -> showNativeAd(data.adScene));
    }

    public final void showNativeAd(final String moduleName) {
        // The placeholder is removed and the real container shown before binding, so the two never
        // take space at the same time.
        placeholderView.setVisibility(View.GONE);
        // UI：显示广告
        adContainer.setVisibility(View.VISIBLE);

        // NativeAdInfo gives the ad item layout and the ids of its media container, icon, title,
        // body, options and call-to-action views for the presenter to fill.
        nativeAd.showNativeAd(adContainer, new NativeAdInfo(
                R.layout.view_ads_native_app_1,
                R.id.v_mediaViewContainer,

                R.id.iv_icon,

                R.id.tv_title,
                R.id.tv_body,
                R.id.v_options,

                R.id.btn_cta
        ), moduleName, new AdsManager.AdShowedCallback() {

            @Override
            public final void onAdDone() {
                logger.error("==> onAdFailedToShow", null);
                // The whole card is hidden, so the result list keeps no empty ad slot.
                AdsCardView.this.setVisibility(View.GONE);
            }
        });
    }
}
