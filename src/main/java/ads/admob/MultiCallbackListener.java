/*
 * Serves as three unrelated callbacks in one class: an APK lookup result, a consent-info update
 * failure and a rewarded ad paid event. The four untyped fields carry whatever the constructor was
 * given, and each callback method casts them to the types its own role needs. An instance
 * therefore works only for the role it was built for.
 */
package ads.admob;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import logging.Logger2;
import ads.AdType;
import consent.UmpManager;
import os.DeleteApkNotifier;
import apk.ApkFileInfo;
import app.actions.TaskRunnable;

public final class MultiCallbackListener implements OnPaidEventListener, ConsentInformation.OnConsentInfoUpdateFailureListener,
        DeleteApkNotifier.ApkLookup.Callback {

    public final Object type;
    public final Object value;
    public final Object callback;
    public final Object autoLoadNextAd;

    /**
     * RewardedAdProvider passes the provider, the ad, the placement name and the request id in
     * this order, matching what onPaidEvent casts.
     */
    public MultiCallbackListener(Object type, Object value, Object callback, Object autoLoadNextAd) {
        this.type = type;
        this.value = value;
        this.callback = callback;
        this.autoLoadNextAd = autoLoadNextAd;
    }

    @Override
    public final void onLookupResult(ApkFileInfo apkInfo) {
        DeleteApkNotifier notifier = (DeleteApkNotifier) this.type;
        String str = (String) this.callback;
        // One-element array used as an out flag that the caller reads after the lookup: false when
        // no APK was found, true once the notification task is posted.
        boolean[] zArr = (boolean[]) this.value;
        Context context = (Context) this.autoLoadNextAd;
        notifier.getClass();
        Logger2 log = DeleteApkNotifier.logger;
        // With no APK for the package, nothing is posted to the handler.
        if (apkInfo == null) {
            androidx.emoji2.text.i_2.i("Do not find apk, not show delete dialog, packageName: ", str, log);
            zArr[0] = false;
            return;
        }
        log.debug("Show DeleteApk notification");
        // The notification task runs later on the notifier's handler rather than inside this
        // callback.
        notifier.handler.post(new TaskRunnable(15, context, apkInfo));
        zArr[0] = true;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Handler handler = (Handler) this.type;
        ConsentInformation consentInformation = (ConsentInformation) this.value;
        UmpManager.TimeoutState timeoutState = (UmpManager.TimeoutState) this.callback;
        Runnable runnable = (Runnable) this.autoLoadNextAd;
        // A null token clears every pending callback and message on this handler, so nothing
        // queued there runs after the failure is handled.
        handler.removeCallbacksAndMessages(null);
        StringBuilder message = new StringBuilder("Failed to requestConsentInfoUpdate, errorCode: ");
        message.append(formError.getErrorCode());
        message.append(", errorMsg: ");
        message.append(formError.getMessage());
        message.append(", ");
        message.append(UmpManager.describeConsent(consentInformation));
        UmpManager.logger.error(message.toString(), null);
        // The error runnable runs only if the timeout has not already fired and a runnable was
        // supplied, so the caller is not told of an error twice.
        if (!timeoutState.timedOut) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            UmpManager.logger.debug("Already timeout, don't call onError callback");
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        RewardedAdProvider rewardedAdProvider = (RewardedAdProvider) this.type;
        RewardedAd rewardedAd = (RewardedAd) this.value;
        String str = (String) this.callback;
        String str2 = (String) this.autoLoadNextAd;
        // Reports revenue under the rewarded type with the ad's unit id and response info; the two
        // strings are the placement and request id set at show time.
        AdRevenueReporter.report(rewardedAdProvider.appContext, AdType.Rewarded, rewardedAd.getAdUnitId(), rewardedAd.getResponseInfo(), adValue, str, str2, rewardedAdProvider.listenerRegistry);
    }

    /**
     * The package name lands in callback and the flag array in value, which is where
     * onLookupResult reads them.
     */
    public MultiCallbackListener(DeleteApkNotifier notifier, String str, boolean[] zArr, Context context) {
        this.type = notifier;
        this.callback = str;
        this.value = zArr;
        this.autoLoadNextAd = context;
    }
}
