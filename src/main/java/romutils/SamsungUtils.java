package romutils;

import android.os.Build;

/** Tells Samsung devices apart from others. */
public final class SamsungUtils {

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
