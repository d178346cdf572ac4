package license;

import android.content.Context;
import android.content.SharedPreferences;

import common.AppContext;

/**
 * Keeps the license of each sku group ("default" for the app) as the data of its active purchase,
 * saved when a purchase is verified. Pro only while that license is active.
 */
public final class LicenseManager {
    private static volatile LicenseManager instance;

    public final Context context;
    /** Checks the store and the license server for the purchases behind a license. */
    public final LicenseChecker licenseChecker;

    private LicenseManager(Context context) {
        this.context = context;
        this.licenseChecker = new LicenseChecker(context);
    }

    public static LicenseManager getInstance() {
        if (instance == null) {
            synchronized (LicenseManager.class) {
                if (instance == null) {
                    instance = new LicenseManager(AppContext.context);
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("license", Context.MODE_PRIVATE);
    }

    /**
     * Saves the license of the group, or removes it when null.
     */
    public void saveActivePurchase(String skuGroup, LicenseInfo license) {
        prefs().edit().putString("active_purchase_data_" + skuGroup, license == null ? null : license.toString()).apply();
    }

    public LicenseInfo getLicenseInfo(String skuGroup) {
        return LicenseInfo.fromJson(prefs().getString("active_purchase_data_" + skuGroup, null));
    }

    public LicenseInfo getLicense(String skuGroup) {
        return getLicenseInfo(skuGroup);
    }

    public LicenseInfo findLicenseInfo(String skuGroup) {
        return getLicenseInfo(skuGroup);
    }

    public boolean isLicensed(String skuGroup) {
        LicenseInfo license = getLicenseInfo(skuGroup);
        return license != null && license.isValid();
    }

    public boolean isPro() {
        return isLicensed("default");
    }

    public boolean isProLicense() {
        return isPro();
    }
}
