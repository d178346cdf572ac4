package rom;

import android.os.Build;

import utils.ScreenUtils;

/**
 * Xiaomi's system (MIUI); its version is read from the system properties by the callers.
 */
public final class MiuiRom {
    public static final MiuiRom INSTANCE = new MiuiRom();

    private MiuiRom() {
    }

    /** Whether the phone runs MIUI: it names a MIUI version, or Xiaomi made it. */
    public boolean isMiui() {
        String version = ScreenUtils.getSystemProperty("ro.miui.ui.version.name");
        return (version != null && !version.isEmpty()) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
