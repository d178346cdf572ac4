package browser.data;

import android.content.Context;
import android.text.TextUtils;

import logging.Logger;

import utils.FileSizeFormatter;

import java.io.File;

public final class FaviconCache {
    public static final Logger logger = Logger.create(FaviconCache.class);

    public static volatile FaviconCache instance;

    /**
     * Returns null for a null or empty url, or when no key is derived. Otherwise the path is
     * <external files>/secure_browser/fav_icon/<key>. Neither the directories nor the file are
     * created or checked.
     */
    public static File getFaviconFile(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String key = FileSizeFormatter.toKey(url);
        if (key == null) {
            return null;
        }
        return new File(
                new File(new File(context.getExternalFilesDir(null), "secure_browser"), "fav_icon"),
                key
        );
    }

    public static FaviconCache getInstance() {
        if (instance == null) {
            synchronized (FaviconCache.class) {
                if (instance == null) {
                    instance = new FaviconCache();
                }
            }
        }
        return instance;
    }
}
