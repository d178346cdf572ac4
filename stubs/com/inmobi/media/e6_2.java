// Stand-in for an internal class of the InMobi SDK: keeps the last failed connection of the SDK's Google API client.
package com.inmobi.media;

import com.google.android.gms.common.ConnectionResult;

public final class e6_2 {
    public static ConnectionResult lastFailure;

    public static void a(ConnectionResult result) {
        lastFailure = result;
    }
}
