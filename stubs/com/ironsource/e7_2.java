// Stand-in for an internal class of the ironSource SDK: keeps the last error handed to it.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class e7_2 {
    public IronSourceError lastError;

    public static void b(e7_2 unit, IronSourceError error) {
        unit.lastError = error;
    }
}
