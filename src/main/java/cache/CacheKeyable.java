package cache;

import com.bumptech.glide.load.Key;

/**
 * An app-related item that Glide can load and cache by its package name.
 */
public interface CacheKeyable extends Key {

    String getPackageName();
}
