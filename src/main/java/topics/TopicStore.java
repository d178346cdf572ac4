/*
 * Stores the subscribed topic names as one JSON array string under subscribed_topics in the
 * push_topics preferences. save overwrites the whole list, and load rebuilds it.
 */
package topics;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The push topics this install is subscribed to, kept in preferences.
 */
public final class TopicStore {
    private static final String PREFS = "push_topics";
    private static final String KEY = "subscribed_topics";

    public static ArrayList<String> load(Context context) {
        ArrayList<String> topics = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY, null);
        // When no value is stored, load returns an empty list, not null.
        if (json == null) {
            return topics;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                topics.add(array.getString(i));
            }
        } catch (JSONException e) {
            topics.clear();
        }
        return topics;
    }

    public static void save(Context context, ArrayList<String> topics) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, new JSONArray(topics).toString()).apply();
    }
}
