package sysprop;

import java.lang.reflect.Method;

/**
 * Reads an Android system property; empty when it is not set or cannot be read.
 */
public final class SystemPropertyReader {
    public static String get(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
