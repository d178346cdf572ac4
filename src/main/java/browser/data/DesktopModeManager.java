package browser.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;


import sitestore.SiteStore;

import java.util.HashSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The constructor leaves context, dataStore and siteStore unset. context must be assigned before
 * shouldUseDesktopMode is called.
 */
public final class DesktopModeManager {
    public static volatile DesktopModeManager instance;

    public SiteStore dataStore;
    public SiteStore siteStore;
    public Context context;

    public final HashSet<String> desktopSites;
    public final HashSet<String> mobileSites;

    public final Lock readLock, writeLock;

    public DesktopModeManager() {
        this.desktopSites = new HashSet<>();
        this.mobileSites = new HashSet<>();
        ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        this.readLock = readWriteLock.readLock();
        this.writeLock = readWriteLock.writeLock();
    }

    public static DesktopModeManager getInstance() {
        if (instance == null) {
            synchronized (DesktopModeManager.class) {
                if (instance == null) {
                    instance = new DesktopModeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sites are matched by exact whole-URL string. With the desktop default on, a null or empty
     * url gives true, and otherwise a url gives true unless it is in mobileSites. With the default
     * off, an empty url gives false, and only urls in desktopSites give true.
     */
    public final boolean shouldUseDesktopMode(String url) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // A missing preferences object counts as the default being off.
        boolean useDesktopModeByDefault = sharedPreferences != null && sharedPreferences.getBoolean("desktop_mode_by_default", false);
        Lock lock = readLock;
        if (useDesktopModeByDefault) {
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            lock.lock();
            try {
                return !mobileSites.contains(url);
            } finally {
                lock.unlock();
            }
        } else {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            lock.lock();
            try {
                return desktopSites.contains(url);
            } finally {
                lock.unlock();
            }
        }
    }
}
