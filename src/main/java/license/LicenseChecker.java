package license;

import android.content.Context;

/**
 * Checks the app's license against its purchases.
 */
public final class LicenseChecker {
    public final Context context;

    public LicenseChecker(Context context) {
        this.context = context;
    }
}
