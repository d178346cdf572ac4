/*
 * A lazily created process-wide holder with a logger, a StorageHandler field that is left unset
 * here, and an untyped HashMap of entries. getInstance builds it under a class lock on first use.
 */
package app.registry;

import app.media.StorageHandler;

import logging.Logger;

import java.util.HashMap;

public final class CacheManager {
    public static final Logger logger;

    static {
        String tag = Logger.buildTag("");
        logger = new Logger(tag);
    }

    public StorageHandler storage;
    public final HashMap entries = new HashMap();

    public static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    final CacheManager instance2 = new CacheManager();

                    instance = instance2;
                }
            }
        }
        return instance;
    }
}
