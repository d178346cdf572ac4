/*
 * Ad display callback for the browser home view. onAdDone logs an error and hides the ad
 * container. onAdShowed makes the container visible only when canShowAd() returns true; otherwise
 * it leaves the visibility unchanged.
 */
package app.oblebex.listener;

import android.view.View;

import logging.Logger;

import fancy.lib.securebrowser.ui.view.WebBrowserHomeView;

// 首页广告展示回调：展示失败时隐藏广告容器，展示成功且允许时显示它。
public final class HomeAdListener implements com.velvotra.core.AdsManager.AdShowedCallback {
    private final WebBrowserHomeView homeView;

    public HomeAdListener(WebBrowserHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final void onAdDone() {
        Logger logger = WebBrowserHomeView.logger;
        logger.error("==> onAdFailedToShow", null);
        homeView.adContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdShowed() {
        {
            if (homeView.canShowAd()) {
                homeView.adContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
