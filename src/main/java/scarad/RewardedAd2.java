/*
 * Loads an AdMob rewarded ad through the static RewardedAd.load, with the listener storing the
 * result in the ad field. show takes that ad, clears the field and displays it with the listener's
 * full-screen callback and a reward callback. listener must be set before loadAd or show.
 */
package scarad;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.c_2;

import ads3.AdLoadListener;
import ads3.AdRequest2;
import ads3.AdShower;
import adsupport.AdConfig;

/**
 * A SCAR rewarded ad: loads an AdMob rewarded ad for the request and shows it once.
 */
public final class RewardedAd2 implements AdShower {
    public final Context context;
    public final AdRequest2 request;
    public final AdConfig config;
    public final c_2 errorHandler;
    public final int mode;
    public RewardedAd ad;
    public RewardedAdListener listener;

    public RewardedAd2(Context context, AdRequest2 request, AdConfig config, c_2 errorHandler, int mode) {
        this.context = context;
        this.request = request;
        this.config = config;
        this.errorHandler = errorHandler;
        this.mode = mode;
    }

    public void loadAd(AdLoadListener loadListener) {
        listener.loadListener = loadListener;
        RewardedAd.load(context, request.unitId, new AdRequest.Builder().build(), listener);
    }

    @Override
    public void show(Activity activity) {
        RewardedAd loaded = ad;
        // Before a load finishes, or after the ad was already shown, the handler gets a show
        // failure with code 0 and nothing is displayed.
        if (loaded == null) {
            listener.handler.onAdFailedToShow(0, "Rewarded ad is not loaded");
            return;
        }
        // Clearing the field first makes a repeated show call report failure rather than reuse the
        // ad.
        ad = null;
        loaded.setFullScreenContentCallback(listener.contentCallback);
        // On reward, the handler is only told the user earned it; the reward item's amount and
        // type are not passed on.
        loaded.show(activity, rewardItem -> listener.handler.onUserEarnedReward());
    }
}
