// Stand-in for an internal class of the InMobi SDK: hands the unified ids fetched to the listener.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

public final class wc_2 {
    private wc_2() {
    }

    public static void b(InMobiUnifiedIdInterface listener, JSONObject ids, Error error) {
        listener.onFetchCompleted(ids, error);
    }
}
