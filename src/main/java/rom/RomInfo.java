package rom;

import android.os.Build;

/**
 * The maker and model of the device's system.
 */
public final class RomInfo {
    public static final RomInfo instance = new RomInfo();
    public final String manufacturer = Build.MANUFACTURER;
    public final String model = Build.MODEL;
}
