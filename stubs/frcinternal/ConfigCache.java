// Stand-in for Firebase Remote Config's config cache (com.google.firebase:firebase-config, not served
// here): holds one config container in memory.
package frcinternal;

import com.google.firebase.remoteconfig.internal.b_2;

public class ConfigCache {
    private b_2 container;
    /** The last read of the stored config; cleared when the config is replaced. */
    public com.google.android.gms.tasks.Task<b_2> cachedTask;
    /** The file the config is kept in, when it is kept on disk. */
    public app.remoteconfig.ConfigStorage storage;

    public synchronized b_2 getContainer() {
        return container;
    }

    public synchronized void put(b_2 container) {
        this.container = container;
    }
}
