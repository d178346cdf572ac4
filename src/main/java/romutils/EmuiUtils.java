package romutils;

import android.os.Build;

import utils.ScreenUtils;

/** Tells Huawei's EMUI apart from other systems. */
public final class EmuiUtils {

    public static boolean isEmui() {
        String version = ScreenUtils.getSystemProperty("ro.build.version.emui");
        return (version != null && !version.isEmpty()) || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
