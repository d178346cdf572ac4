// Stand-in for the User Messaging Platform: no consent server is reached, so updates fail
package com.google.android.ump;

// with an internet error, the status stays unknown and no form is ever required.
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * canRequestAds stays false here because nothing ever moves the status off UNKNOWN, and
 * showPrivacyOptionsForm always reports an invalid operation, where the real platform asks a
 * consent server and can show its forms.
 */
public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new LocalConsentInformation();
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                new FormError(FormError.INVALID_OPERATION, "Privacy options form is not required.")));
    }

    static final class LocalConsentInformation implements ConsentInformation {
        int consentStatus = ConsentStatus.UNKNOWN;

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public boolean canRequestAds() {
            return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return consentStatus == ConsentStatus.UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN
                    : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentInfoUpdateFailure(
                    new FormError(FormError.INTERNET_ERROR, "The consent server is not reachable.")));
        }

        @Override
        public void reset() {
            consentStatus = ConsentStatus.UNKNOWN;
        }
    }
}
