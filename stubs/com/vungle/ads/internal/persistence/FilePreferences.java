// Stand-in for the Vungle SDK's FilePreferences: settings kept in one file.
package com.vungle.ads.internal.persistence;

import java.io.Serializable;
import java.util.HashMap;

public class FilePreferences {
    public final HashMap<String, Object> values = new HashMap<>();

    /** Takes the values that were read from the file. */
    public static void a(FilePreferences prefs, Serializable read) {
        if (read instanceof HashMap) {
            prefs.values.putAll((HashMap<String, Object>) read);
        }
    }
}
