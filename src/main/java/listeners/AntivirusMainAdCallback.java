/*
 * Finishes the antivirus main screen through finishActivity whenever its interstitial ad fails
 * either to load or to show.
 */
package listeners;

import android.app.Activity;

import logging.Logger2;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;

import ads.InterstitialAdHelper;

public final class AntivirusMainAdCallback implements InterstitialAdHelper.InterstitialAdCallback {

    public final AntivirusMainActivity activity;

    public AntivirusMainAdCallback(AntivirusMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShow(Activity activity) {
        Logger2 logger = AntivirusMainActivity.LOG2;
        // The Activity passed in is ignored; the screen captured at construction is the one that
        // finishes.
        this.activity.finishActivity();
    }

    @Override
    public final void onAdLoadFailed(Activity activity, String cacheKey) {
        Logger2 logger = AntivirusMainActivity.LOG2;
        this.activity.finishActivity();
    }
}
