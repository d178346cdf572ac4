/*
 * Dismiss listener for the load-and-show consent form. On success it caches the current UMP
 * consent status through ConsentStatusStore, on error it only logs, and in both cases it then runs
 * the stored callback.
 */
package consent;

import android.app.Activity;

import androidx.activity.j_2;
import androidx.annotation.Nullable;

import codes.ConsentStatusCodes;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class LoadConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {

    public final Activity activity;
    public final Runnable callback;

    public LoadConsentFormListener(Activity activity, j_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentFormDismissed(@Nullable FormError formError) {
        // On error the previously cached status is left unchanged.
        if (formError != null) {
            UmpManager.logger.error(String.format("Failed to loadAndShowConsentFormIfRequired. Error: %s: %s",
                    formError.getErrorCode(), formError.getMessage()), null);
        } else {
            UmpManager.logger.info("LoadAndShowConsentFormIfRequired successfully");
            int status = UserMessagingPlatform.getConsentInformation(activity).getConsentStatus();
            // Same mapping as the other listeners: NOT_REQUIRED to 2, REQUIRED to 3, OBTAINED to
            // 4, anything else to 1.
            String consentStatus = ConsentStatusCodes.nameOf(status == ConsentInformation.ConsentStatus.NOT_REQUIRED ? 2
                    : status == ConsentInformation.ConsentStatus.REQUIRED ? 3
                    : status == ConsentInformation.ConsentStatus.OBTAINED ? 4 : 1);
            UmpManager.logger.info("Cache last consent status in loadAndShowConsentFormIfRequired:" + consentStatus);
            ConsentStatusStore.saveLastConsentStatus(activity, consentStatus);
        }

        // The callback runs after caching, so a status read from the store sees the fresh value;
        // it also runs on error, so the caller's flow continues either way.
        if (callback != null) {
            callback.run();
        }
    }
}
