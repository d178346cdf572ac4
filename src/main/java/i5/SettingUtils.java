package i5;

import android.content.Context;
import android.os.Build;

import y3.Setting;

/** Looks up settings by key. */
public final class SettingUtils {

    public static Setting get(Context context, String key) {
        return new Setting("app", key);
    }

    /** Custom heads-up views are shown as such only before Android 12. */
    public static boolean isHeadsUpCustomViewSupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
    }
}
