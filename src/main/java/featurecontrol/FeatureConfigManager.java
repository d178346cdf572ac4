/*
 * Hands out one FeatureConfig per permission type from a process-wide singleton. Each config is
 * created on first request and cached in a SparseArray. All configs share one permission util,
 * picked once for the phone's system or maker. Both methods synchronize on the instance, so the
 * lazy creation of configs and of the util happens only once under concurrent calls.
 */
package featurecontrol;

import android.util.SparseArray;

import featureconfig.FeatureConfig;
import permission.BasePermissionUtil;
import permission.vendor.AltPermissionUtil;
import permission.vendor.GenericPermissionUtil;
import permission.vendor.HuaweiPermissionUtil;
import permission.vendor.MiuiPermissionUtil;
import permission.vendor.OnePlusPermissionUtil;
import permission.vendor.OppoPermissionUtil;
import permission.vendor.SamsungPermissionUtil;
import rom.MiuiRom;
import rom.RomInfo;
import romutils.EmuiUtils;
import romutils.SamsungUtils;

/**
 * One permission config per type, made on first use, all through the permission util of the
 * phone's maker.
 */
public final class FeatureConfigManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final FeatureConfigManager INSTANCE = new FeatureConfigManager();
    private final SparseArray<FeatureConfig> configs = new SparseArray<>();
    private BasePermissionUtil permissionUtil;

    public static FeatureConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Repeated calls with the same type, for example getConfig(8) twice, return the same object.
     * getConfig calls getPermissionUtil while holding the same monitor, which is reentrant.
     */
    public synchronized FeatureConfig getConfig(int type) {
        FeatureConfig config = configs.get(type);
        if (config == null) {
            config = new FeatureConfig(type, getPermissionUtil());
            configs.put(type, config);
        }
        return config;
    }

    /** The util of the system the phone runs (Vivo's is AltPermissionUtil); the generic one elsewhere. */
    public synchronized BasePermissionUtil getPermissionUtil() {
        // The choice is made once and reused for all later configs.
        if (permissionUtil == null) {
            // The maker string is only used by the last three branches.
            String maker = RomInfo.instance.manufacturer;
            // Order matters: the system checks (MIUI, then EMUI, then Samsung) run before the
            // maker name checks, so a device matching several takes the first match.
            if (MiuiRom.INSTANCE.isMiui()) {
                permissionUtil = new MiuiPermissionUtil();
            } else if (EmuiUtils.isEmui()) {
                permissionUtil = new HuaweiPermissionUtil();
            } else if (SamsungUtils.isSamsung()) {
                permissionUtil = new SamsungPermissionUtil();
            } else if ("oneplus".equalsIgnoreCase(maker)) {
                permissionUtil = new OnePlusPermissionUtil();
            } else if ("oppo".equalsIgnoreCase(maker)) {
                permissionUtil = new OppoPermissionUtil();
            } else if ("vivo".equalsIgnoreCase(maker)) {
                permissionUtil = new AltPermissionUtil();
            } else {
                permissionUtil = new GenericPermissionUtil();
            }
        }
        return permissionUtil;
    }
}
