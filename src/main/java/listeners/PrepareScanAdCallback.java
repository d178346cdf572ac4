/*
 * Reacts to interstitial ad failures on the prepare-scan screen. A failure to show moves straight
 * on to the engine-ready screen; a failure to load only records it in adHandled.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity;

import ads.InterstitialAdHelper;

public final class PrepareScanAdCallback implements InterstitialAdHelper.InterstitialAdCallback {
        public final PrepareScanVirusActivity activity;
        public PrepareScanAdCallback(PrepareScanVirusActivity activity) {
                this.activity = activity;
        }
        @Override
        public final void onAdFailedToShow(Activity adActivity) {
            PrepareScanVirusActivity.logger.error("==> onAdFailedToShow", null);
            // The intent is built with the ad's activity as context but started from the
            // prepare-scan screen, which then finishes so that going back skips it.
            Intent intent =  new Intent(adActivity, AntivirusEngineReadyActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }

        @Override
        public final void onAdLoadFailed(Activity adActivity, String cacheKey) {
            activity.adHandled = true;
        }
    }
