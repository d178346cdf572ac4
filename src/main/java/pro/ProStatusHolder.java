/*
 * Stores and reads a pro flag under the "is_pro" key in the "main" preferences, through one lazily
 * created instance per process. Reads return false until setProStatus has stored a value.
 */
package pro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the user is pro, for code that runs before the license is checked again.
 */
public final class ProStatusHolder {
    /**
     * Only the application context is kept, so this static reference holds no activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ProStatusHolder instance;
    private final Context context;

    private ProStatusHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ProStatusHolder getInstance(Context context) {
        // Double-checked locking: the volatile field makes the built instance visible to other
        // threads, and only the first caller's context is used.
        if (instance == null) {
            synchronized (ProStatusHolder.class) {
                if (instance == null) {
                    instance = new ProStatusHolder(context);
                }
            }
        }
        return instance;
    }

    public void setProStatus(boolean isPro) {
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_pro", isPro).apply();
    }

    public boolean isPro() {
        return context.getSharedPreferences("main", Context.MODE_PRIVATE).getBoolean("is_pro", false);
    }
}
