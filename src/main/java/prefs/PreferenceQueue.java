package prefs;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** Items queued to be stored under one key as a separator-joined string. */
public class PreferenceQueue {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final List<String> items = new ArrayList<>();

    public PreferenceQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
