package virusinfo;

import android.content.Context;
import android.text.TextUtils;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/** Local descriptions of the virus kinds, looked up by the kind named in a virus name. */
public final class ScanResultInfo {

    /** The description for a name like "Android.Trojan.X", or null when its kind is unknown. */
    public static String getDescription(Context context, String virusName) {
        if (TextUtils.isEmpty(virusName)) {
            return null;
        }
        String name = virusName.toLowerCase();
        if (name.contains("trojan")) {
            return context.getString(R.string.virus_desc_trojan);
        } else if (name.contains("adware")) {
            return context.getString(R.string.virus_desc_adware);
        } else if (name.contains("malware")) {
            return context.getString(R.string.virus_desc_malware);
        }
        return null;
    }
}
