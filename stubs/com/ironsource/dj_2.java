// Stand-in for an internal class of the ironSource SDK: an ad listener that keeps the last error.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class dj_2 {
    public IronSourceError lastError;

    public static void c(dj_2 listener, IronSourceError error) {
        listener.lastError = error;
    }
}
