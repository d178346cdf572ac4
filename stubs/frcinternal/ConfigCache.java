// Stand-in for Firebase Remote Config's config cache (com.google.firebase:firebase-config, not served
// here): holds one config container in memory.
package frcinternal;

import com.google.firebase.remoteconfig.internal.b_2;

public class ConfigCache {
    private b_2 container;

    public synchronized b_2 getContainer() {
        return container;
    }

    public synchronized void put(b_2 container) {
        this.container = container;
    }
}
