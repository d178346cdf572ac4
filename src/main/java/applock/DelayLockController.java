/*
 * Keeps per-package attempt records in attemptCounts, which AppLockManager uses to hold back the
 * locking screen, and shows a re-lock hint through the listener the first time a record is
 * counted. config, whitelist and the listener are all set by AppLockManager before use.
 */
package applock;

import android.text.TextUtils;

import app.util.CommonUtils;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class DelayLockController {
    
    public ConcurrentHashMap attemptCounts;
    public AppLockManager.LockConfig config;
    public LockWhitelist whitelist;
    public LockHintListener lockManager;
    
    /**
     * An empty name is ignored. In delay mode every locked package gets a fresh record, replacing
     * older counts; otherwise only the given package does.
     */
    public final void markLocked(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            boolean delay = config.delayEnabled;
            ConcurrentHashMap attemptCounts = this.attemptCounts;
            if (delay) {
                LockWhitelist whitelist = this.whitelist;
                if (!CommonUtils.isNullOrEmptyCollection(whitelist.lockedPackages)) {
                    Iterator it = whitelist.lockedPackages.iterator();
                    while (it.hasNext()) {
                        attemptCounts.put((String) it.next(), new AttemptRecord());
                    }
                }
            } else {
                attemptCounts.put(packageName, new AttemptRecord());
            }
        }
    }
    
    public final void maybeShowReLockHints(AttemptRecord attemptRecord) {
        // The hint fires only at count 1, so repeat attempts stay silent. A null record or a null
        // listener shows nothing.
        if (attemptRecord != null && attemptRecord.count == 1 && config.showHints) {
            LockHintListener listener = lockManager;
            if (listener != null) {
                listener.showReLockingHints();
            }
        }
    }
    
    // region class definition
    public static final class AttemptRecord {
        /**
         * Raised by AppLockManager on each lock attempt for the package.
         */
        public int count = 0;
    }
    
    public interface LockHintListener {
        void showReLockingHints();
    }
    // endregion
}
