/*
 * Threat record for an installed app, keyed by package name. It passes its extra string to the
 * parent, keeps it in its own field and appends it when parcelled.
 */
package fancy.lib.antivirus.model;

import android.os.Parcel;

import java.security.MessageDigest;

import encoding.CharsetConstants;

import cache.CacheKeyable;

public class AppVirusRiskThreatData extends VirusRiskThreatData implements CacheKeyable {

    public final String extra;

    public AppVirusRiskThreatData(String packageName, String label, String extra) {
        super(0, packageName, label, 2, extra);

        this.extra = extra;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the package name feeds the cache key, so records that differ only in extra share a
        // key.
        messageDigest.update(this.getPackageName().getBytes(CharsetConstants.CHARSET));
    }

    @Override
    public final String getPackageName() {
        return target;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.extra);
    }
}
