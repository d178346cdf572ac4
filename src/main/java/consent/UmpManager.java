/*
 * Drives the UMP consent flow. handleUmp either completes immediately from a cached status or runs
 * requestUmp, which asks UMP for updated consent info with a 10-second timeout. requestUmp gives
 * one main-looper Handler and one TimeoutState to the timeout runnable, the success listener and
 * the failure listener, so the success listener can cancel the timeout and check whether the state
 * was marked timed out. The success listener caches the latest status through ConsentStatusStore,
 * which handleUmp reads on its next call.
 */
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.q_2;

import app.callback.CallbackRunnable;

import codes.ConsentStatusCodes;

import logging.Logger2;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import handlers.TimeoutRunnable;

import java.util.Arrays;
import java.util.HashSet;

import ads.admob.MultiCallbackListener;

import adsupport.FlashButtonConfig;

public final class UmpManager {

    public static final Logger2 logger = new Logger2("AdsUmp");

    public static Boolean cachedDebugFlag = null;
    /**
     * Read by requestUmp to decide whether EEA debug geography and a test device id are applied.
     */
    public static boolean debugEnabled;

    /**
     * Upper-case two-letter codes; HashSet lookup is case-sensitive.
     */
    public static final HashSet<String> eeaCountryCodes = new HashSet<>(Arrays.asList(
            "AT", // Austria
            "BE", // Belgium
            "BG", // Bulgaria
            "CH", // Switzerland
            "CY", // Cyprus
            "CZ", // Czechia
            "DE", // Germany
            "DK", // Denmark
            "EE", // Estonia
            "ES", // Spain
            "FI", // Finland
            "FR", // France
            "GR", // Greece
            "HR", // Croatia
            "HU", // Hungary
            "IE", // Ireland
            "IS", // Iceland
            "IT", // Italy
            "LV", // Latvia
            "LT", // Lithuania
            "LU", // Luxembourg
            "MT", // Malta
            "NL", // Netherlands
            "PL", // Poland
            "PT", // Portugal
            "RO", // Romania
            "SE", // Sweden
            "SI", // Slovenia
            "SK", // Slovakia
            "UK" // United Kingdom
    ));

    public static void handleUmp(Activity activity, CompletionCallback completionCallback) {
        // This first read of status and flag only feeds the log line; the decision below reads
        // both again.
        int lastConsentStatus = ConsentStatusStore.getLastConsentStatus(activity);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        boolean shouldUseLastConsentStatus = sharedPreferences != null
                && sharedPreferences.getBoolean("use_last_consent_status_enabled", false);
        logger.info("==> handleUmp, lastConsentStatus: " + ConsentStatusCodes.nameOf(lastConsentStatus)
                + ", shouldUseLastConsentStatus: " + shouldUseLastConsentStatus);

        int consentStatus = ConsentStatusStore.getLastConsentStatus(activity);
        SharedPreferences configPreferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        // the cached status is used only when it is NotRequired (2) or Obtained (4)
        if (configPreferences != null && configPreferences.getBoolean("use_last_consent_status_enabled", false)
                && (consentStatus == 2 || consentStatus == 4)) {
            // The wait is skipped only when the flag is on and the cached status is 2 or 4; e.g. a
            // cached Required (3) or Unknown (1) falls through to the full request, with
            // completionCallback wired into its callbacks.
            logger.info("Ump is already handled, call onNetworkRequestComplete and onComplete immediately"
                    + " and requestUmp in background to update latest consent status");
            // onComplete runs before the refresh starts, so the caller never waits on the network
            // on this path.
            completionCallback.onComplete();
            // With null callbacks, this request's success path only updates the cached status.
            requestUmp(activity, null, null);
            return;
        }

        // normal ump process is used
        requestUmp(activity, new CallbackRunnable(5, completionCallback, activity), new q_2(completionCallback, 7));
    }

    /**
     * successCallback goes to the success listener, and callback goes to both the timeout runnable
     * and the failure listener; handleUmp passes null for both on its early path.
     */
    public static void requestUmp(Activity activity, CallbackRunnable successCallback, q_2 callback) {
        logger.info("==> requestUmp");

        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        ConsentDebugSettings debugSettings = null;
        // Debug settings apply only when debugEnabled is set and a hashed test device id is
        // available; otherwise null is passed to the builder.
        if (debugEnabled) {
            String testDeviceHashedId = FlashButtonConfig.getTestDeviceHashedId(activity);
            logger.info("IsDebugGeographyEeaEnabled: YES, TestDeviceId: " + testDeviceHashedId);
            if (testDeviceHashedId != null) {
                debugSettings = new ConsentDebugSettings.Builder(activity.getApplicationContext())
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .addTestDeviceHashedId(testDeviceHashedId)
                        .build();
            }
        }
        paramsBuilder.setConsentDebugSettings(debugSettings);
        // Requests are always marked as not under the age of consent.
        paramsBuilder.setTagForUnderAgeOfConsent(false);

        ConsentRequestParameters params = paramsBuilder.build();

        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity.getApplicationContext());

        logger.info("RequestConsentInfoUpdate start, " + describeConsent(consentInformation));
        // A fresh Handler and TimeoutState for each request keep one request's timeout from being
        // touched by another's listeners.
        Handler handler = new Handler(Looper.getMainLooper());
        TimeoutState state = new TimeoutState();
        // The timeout fires after 10000 ms on the main thread unless the success listener removes
        // it first.
        handler.postDelayed(new TimeoutRunnable(6, state, callback), 10000);

        // UMP's third argument is the success listener and the fourth the failure listener; both
        // share this handler and state with the timeout runnable.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInfoUpdateListener(handler, consentInformation, activity, state, successCallback),
                new MultiCallbackListener(handler, consentInformation, state, callback));
    }

    public static String describeConsent(ConsentInformation consentInformation) {
        int consentStatus = consentInformation.getConsentStatus();
        // The raw UMP int is printed beside the name of the mapped code, and the two differ by
        // one; e.g. raw REQUIRED (2) prints next to the name for code 3.
        int statusCode = consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ? 2
                : consentStatus == ConsentInformation.ConsentStatus.REQUIRED ? 3
                : consentStatus == ConsentInformation.ConsentStatus.OBTAINED ? 4 : 1;
        return "canRequest: " + consentInformation.canRequestAds()
                + ", consentStatus: " + consentInformation.getConsentStatus()
                + "(" + ConsentStatusCodes.nameOf(statusCode) + ")"
                + ", isConsentFormAvailable: " + consentInformation.isConsentFormAvailable()
                + ", PrivacyOptionsRequirementStatus: " + consentInformation.getPrivacyOptionsRequirementStatus().name();
    }

    /**
     * Flag shared by the timeout runnable and the listeners of one request; volatile so that a
     * write on one thread is seen by reads on another.
     */
    public static final class TimeoutState {

        public volatile boolean timedOut;
    }
}
