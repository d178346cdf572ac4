// Stand-in for Firebase Remote Config's config file storage (com.google.firebase:firebase-config, not
// served here): the file in the app's files folder that holds one config.
package app.remoteconfig;

import android.content.Context;

public class ConfigStorage {
    public final Context context;
    public final String fileName;

    public ConfigStorage(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
