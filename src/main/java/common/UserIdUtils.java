package common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made on first use and kept for the life of the install.
 */
public final class UserIdUtils {
    public static synchronized String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("user_id", Context.MODE_PRIVATE);
        String id = prefs.getString("user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", id).apply();
        }
        return id;
    }
}
