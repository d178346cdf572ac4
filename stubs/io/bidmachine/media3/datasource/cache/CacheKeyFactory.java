// Stand-in for BidMachine's bundled media3 CacheKeyFactory (an outside SDK no registry serves):
// names the cache entry for the data.
package io.bidmachine.media3.datasource.cache;

import io.bidmachine.media3.datasource.DataSpec;

public interface CacheKeyFactory {
    String buildCacheKey(DataSpec dataSpec);

    /** The default key: the data's own key, else its uri. */
    static String a(DataSpec dataSpec) {
        return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
    }
}
