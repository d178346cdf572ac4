package license;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A license as stored: the data of the purchase behind it. Type 0 is a one-time purchase, type 1 a
 * subscription with purchase_timestamp and expires_timestamp in seconds. json, licenseData and
 * data are the same object.
 */
public class LicenseInfo {
    public static final int TYPE_ONE_TIME = 0;
    public static final int TYPE_SUBSCRIPTION = 1;

    public final JSONObject json;
    public final JSONObject licenseData;
    public final JSONObject data;

    public LicenseInfo(JSONObject json) {
        this.json = json;
        this.licenseData = json;
        this.data = json;
    }

    public static LicenseInfo fromJson(String text) {
        try {
            return text == null ? null : new LicenseInfo(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    public int getLicenseType() {
        return json.optInt("license_type", TYPE_ONE_TIME);
    }

    /**
     * Not paused, and a subscription only until it expires.
     */
    public boolean isActive() {
        if (json.optBoolean("is_paused")) {
            return false;
        }
        return getLicenseType() != TYPE_SUBSCRIPTION || json.optLong("expires_timestamp") * 1000 > System.currentTimeMillis();
    }

    public boolean isValid() {
        return isActive();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
