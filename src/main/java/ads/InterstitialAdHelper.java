package ads;

import android.app.Activity;

import com.velvotra.core.AdsManager;

/**
 * Shows the interstitial ad of a placement, if one is ready and the placement may show it, and
 * tells the callback what happened: shown, closed, or not shown (the caller then goes on itself).
 */
public final class InterstitialAdHelper {

    public static void show(final Activity activity, final String placement, final InterstitialAdCallback callback) {
        AdsManager ads = AdsManager.getInstance();
        if (!ads.isAdReady(AdType.Interstitial, placement) || !ads.isInterstitialLoaderReady()) {
            notShown(activity, placement, callback);
            return;
        }
        ads.showInterstitialAd(activity, placement, new AdsManager.AdCallback() {
            @Override
            public void onAdDone() {
                notShown(activity, placement, callback);
            }

            @Override
            public void onAdShowed() {
                if (callback != null) {
                    callback.onAdShowed(activity);
                    callback.onAdShown(activity, placement);
                }
            }

            @Override
            public void onAdClosed() {
                if (callback != null) {
                    callback.onAdClosed(activity);
                    callback.onAdDismissed(activity);
                    callback.onAdFailedToShow(activity);
                }
            }
        });
    }

    public static void showAd(Activity activity, String placement, InterstitialAdCallback callback) {
        show(activity, placement, callback);
    }

    public static void showInterstitial(Activity activity, String placement, InterstitialAdCallback callback) {
        show(activity, placement, callback);
    }

    public static void showInterstitialAd(Activity activity, String placement, InterstitialAdCallback callback) {
        show(activity, placement, callback);
    }

    static void notShown(Activity activity, String placement, InterstitialAdCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onAdNotShown(activity);
        callback.onAdNotShown(activity, placement);
        callback.onAdFailed(activity, placement);
        callback.onAdShowFailed(activity, placement);
        callback.onAdFailedToShow(activity, placement);
        callback.onAdLoadFailed(activity, placement);
        callback.onAdError(activity, placement);
        callback.onAdSkipped();
    }

    /**
     * Each caller overrides the events it needs. Closed: onAdClosed, onAdDismissed and the
     * one-argument onAdFailedToShow (its callers pair it with onAdLoadFailed, the not-shown
     * event, and go on from it after the ad). Shown: onAdShowed, onAdShown. The rest: not shown.
     */
    public interface InterstitialAdCallback {
        default void onAdClosed(Activity activity) {
        }

        default void onAdDismissed(Activity activity) {
        }

        default void onAdFailedToShow(Activity activity) {
        }

        default void onAdShowed(Activity activity) {
        }

        default void onAdShown(Activity activity, String placement) {
        }

        default void onAdNotShown(Activity activity) {
        }

        default void onAdNotShown(Activity activity, String placement) {
        }

        default void onAdFailed(Activity activity, String placement) {
        }

        default void onAdShowFailed(Activity activity, String placement) {
        }

        default void onAdFailedToShow(Activity activity, String placement) {
        }

        default void onAdLoadFailed(Activity activity, String placement) {
        }

        default void onAdError(Activity activity, String placement) {
        }

        default void onAdSkipped() {
        }
    }
}
