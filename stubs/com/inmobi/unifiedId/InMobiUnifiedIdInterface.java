// Stand-in for the InMobi SDK's InMobiUnifiedIdInterface: what the unified-id service tells its answers.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
    void onFetchCompleted(org.json.JSONObject ids, Error error);
}
