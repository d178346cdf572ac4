package adcallbacks;

import com.velvotra.core.AdsManager;

/** A native ad show callback for screens that do nothing once the ad is shown or done. */
public final class DefaultNativeAdCallback implements AdsManager.AdShowedCallback {
}
