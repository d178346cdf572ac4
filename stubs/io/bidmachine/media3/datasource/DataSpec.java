// Stand-in for BidMachine's bundled media3 DataSpec (an outside SDK no registry serves): where
// data is read from, and the cache key it was given, if any.
package io.bidmachine.media3.datasource;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    public final String key;

    public DataSpec(Uri uri, String key) {
        this.uri = uri;
        this.key = key;
    }
}
