/*
 * Renders a loaded native ad into a caller's container and releases it afterwards. renderNativeAd
 * first asks the ad provider whether this scene may show an ad, then stamps the scene and request
 * id onto the held ad listener, attaches a revenue listener, builds a NativeAdView from the
 * caller's layout ids and swaps it in for the container's children. Each outcome ends in one call
 * on the optional callback: onAdShowed when the view was placed, onAdDone when showing was skipped
 * or no ad is held.
 */
package ads.admob;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsManager;
import com.velvotra.core.NativeAdPresenterHolder;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import logging.Logger2;
import adsupport.NativeAdInfo;
import ads.AdType;
import appads.AdsSetup.AdsProviderImpl;

public final class NativeAdPresenter extends AdsManager.NativeAdHolder<NativeAd, Void, NativeAdProvider.AdRequestInfo> {
    public static final Logger2 logger = new Logger2("AdmobNativeAdPresenter");
    public final AdListenerRegistry listenerRegistry;
    public final AdsManager velvoTraManager;

    public NativeAdPresenter(AdListenerRegistry listenerRegistry) {
        this.listenerRegistry = listenerRegistry;
        this.velvoTraManager = AdsManager.getInstance();
    }

    @Override
    public final void renderNativeAd(ViewGroup viewGroup, NativeAdInfo nativeAdInfo, String scene, AdsManager.AdShowedCallback adShowedCallback) {
        if (!((AdsProviderImpl) this.velvoTraManager.adProvider).shouldShowAd(AdType.Native, scene)) {
            logger.debug("Skip showAd, should not show");
            if (adShowedCallback != null) {
                adShowedCallback.onAdDone();
            }
            return;
        }
        NativeAd nativeAd = (NativeAd) this.nativeAd;
        if (nativeAd != null) {
            // Setting these on the listener is what lets NativeAdListener forward clicks, closes
            // and impressions for this scene.
            NativeAdProvider.AdRequestInfo adRequestInfo = (NativeAdProvider.AdRequestInfo) this.nativeAdListener;
            adRequestInfo.scene = scene;
            String requestId = this.requestId;
            adRequestInfo.requestId = requestId;
            nativeAd.setOnPaidEventListener(new NativeAdPaidListener(this, viewGroup, nativeAd, scene, requestId));
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            NativeAdView nativeAdView = new NativeAdView(viewGroup.getContext());
            // The layout is inflated directly into the NativeAdView, so the ids below are looked
            // up inside the ad view.
            View inflate = from.inflate(nativeAdInfo.layoutId, nativeAdView);
            ViewGroup viewGroup2 = (ViewGroup) inflate.findViewById(nativeAdInfo.mediaContentViewGroupId);
            // The media slot is optional: if the layout lacks that container, no MediaView is
            // registered.
            if (viewGroup2 != null) {
                MediaView mediaView = new MediaView(viewGroup.getContext());
                viewGroup2.addView(mediaView);
                nativeAdView.setMediaView(mediaView);
            }
            NativeAd.Image image = nativeAd.getIcon();
            // The icon is set only when the ad supplies one, whereas the title, body and
            // call-to-action views are used without a null check and must exist in the layout.
            if (image != null) {
                ImageView imageView = (ImageView) inflate.findViewById(nativeAdInfo.iconImageViewId);
                imageView.setImageDrawable(image.getDrawable());
                nativeAdView.setIconView(imageView);
            }
            TextView textView = (TextView) inflate.findViewById(nativeAdInfo.titleTextViewId);
            textView.setText(nativeAd.getHeadline());
            nativeAdView.setHeadlineView(textView);
            textView = (TextView) inflate.findViewById(nativeAdInfo.bodyTextViewId);
            textView.setText(nativeAd.getBody());
            nativeAdView.setBodyView(textView);
            TextView callToActionView = (Button) inflate.findViewById(nativeAdInfo.callToActionButtonId);
            callToActionView.setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(callToActionView);
            // The ad is attached last, once every asset view has been registered on the view.
            nativeAdView.setNativeAd(nativeAd);
            // Earlier content of the container is removed, and the ad view copies the container's
            // width and height values; for example, width -1 (MATCH_PARENT) and height 300 give
            // the ad view the same -1 and 300.
            viewGroup.removeAllViews();
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            viewGroup.addView(nativeAdView,
                    new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height));
            if (adShowedCallback != null) {
                adShowedCallback.onAdShowed();
            }
            return;
        }
        logger.error("Native Ad is not ready, fail to show", null);
        if (adShowedCallback != null) {
            adShowedCallback.onAdDone();
        }
    }

    @Override
    public final void releaseAd() {
        // The destroyed ad stays in the inherited field; only this presenter's entry in the shared
        // holder list is removed.
        NativeAd nativeAd = (NativeAd) this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        NativeAdPresenterHolder.getInstance().presenters.remove(this);
    }
}
