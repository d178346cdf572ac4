/*
 * Dismiss listener for showing the UMP form again from PrivacyActivity: it logs the outcome and
 * then caches the current consent status, whether or not an error occurred.
 */
package consent;

import android.app.Activity;

import androidx.annotation.Nullable;

import codes.ConsentStatusCodes;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import fancy.lib.main.ui.activity.PrivacyActivity;

public final class ShowUmpFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final Activity activity;

    /**
     * Only a PrivacyActivity is accepted; it is kept as a plain Activity for the status lookup.
     */
    public ShowUmpFormDismissListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(@Nullable FormError formError) {
        if (formError != null) {
            UmpManager.logger.error("Failed to show ump form, error: " + formError.getMessage()
                    + ", code: " + formError.getErrorCode(), null);
        } else {
            UmpManager.logger.info("Show ump form successfully");
        }

        // The status is read and cached even after an error, unlike the load-and-show listener, so
        // the store reflects UMP's state every time this form closes.
        int consentStatus = UserMessagingPlatform.getConsentInformation(activity).getConsentStatus();
        String status = ConsentStatusCodes.nameOf(consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ? 2
                : consentStatus == ConsentInformation.ConsentStatus.REQUIRED ? 3
                : consentStatus == ConsentInformation.ConsentStatus.OBTAINED ? 4 : 1);
        UmpManager.logger.info("Cache last consent status in showUmpFormAgain:" + status);
        ConsentStatusStore.saveLastConsentStatus(activity, status);
    }
}
