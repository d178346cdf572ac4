/*
 * Holds, in one shared instance, the package sets that app locking reads: user-locked and re-lock
 * packages, system packages that are never locked, package installers, this app's locking
 * activities, and the installers locked in disguise mode. The two user-editable sets are
 * copy-on-write, so they can be iterated while another thread replaces their contents. The other
 * sets are filled once in the constructor.
 */
package applock;

import android.text.TextUtils;

import fancy.lib.applock.business.lockingscreen.AppLockingActivity;
import fancy.lib.applock.business.lockingscreen.FingerprintActivity;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

import rom.RomInfo;
import sysprop.SystemPropertyReader;

public final class LockWhitelist {
    
    public static volatile LockWhitelist instance;
    
    public final CopyOnWriteArraySet lockedPackages;
    public final CopyOnWriteArraySet reLockPackages;
    public final HashSet systemWhitelist;
    public final HashSet packageInstallers;
    public final HashSet lockingActivities;
    public final HashSet trustedInstallers;
    
    public LockWhitelist() {
        lockedPackages = new CopyOnWriteArraySet();
        reLockPackages = new CopyOnWriteArraySet();
        
        systemWhitelist = new HashSet();
        systemWhitelist.add("android");
        systemWhitelist.add("com.android.phone");
        systemWhitelist.add("com.android.incallui");
        
        RomInfo access = RomInfo.instance;
        String rom = SystemPropertyReader.get("ro.smartisan.version");
        
        // When the reader returns a non-empty ro.smartisan.version, that ROM's system UI package
        // is whitelisted instead of the stock one.
        boolean isSmartisanRom = !TextUtils.isEmpty(rom);
        if (isSmartisanRom) {
            systemWhitelist.add("com.smartisanos.systemui");
        } else {
            systemWhitelist.add("com.android.systemui");
        }
        
        // These three installers bypass the delay-lock records in AppLockManager.
        packageInstallers = new HashSet();
        packageInstallers.add("com.android.packageinstaller");
        packageInstallers.add("com.google.android.packageinstaller");
        packageInstallers.add("com.samsung.android.packageinstaller");
        
        lockingActivities = new HashSet();
        lockingActivities.add(AppLockingActivity.class.getName());
        lockingActivities.add(FingerprintActivity.class.getName());
        
        // The same three packages, held separately: AppLockManager locks these when disguise mode
        // is on.
        trustedInstallers = new HashSet();
        trustedInstallers.add("com.android.packageinstaller");
        trustedInstallers.add("com.google.android.packageinstaller");
        trustedInstallers.add("com.samsung.android.packageinstaller");
    }
    
    /**
     * Double-checked on a volatile field, so concurrent first calls still end up sharing one
     * instance.
     */
    public static LockWhitelist getInstance() {
        if (instance == null) {
            synchronized (LockWhitelist.class) {
                if (instance == null) {
                    instance = new LockWhitelist();
                }
            }
        }
        
        return instance;
    }
}
