// Stand-in for the InMobi SDK's InMobiUnifiedIdService: hands out the unified ids.
package com.inmobi.unifiedId;

public final class InMobiUnifiedIdService {
    /** The stand-in knows no ids: the listener is told so. */
    public static void b(InMobiUnifiedIdInterface listener) {
        listener.onFetchCompleted(null, new Error("no unified id"));
    }

    public static InMobiUserDataModel lastUserData;

    /** Keeps the user data the ids are asked for. */
    public static synchronized void a(InMobiUserDataModel userData) {
        lastUserData = userData;
    }
}
