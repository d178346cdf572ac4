package browser;

import logging.Logger;

/**
 * The browser's cookies, kept by the system CookieManager; this holds the log they are reported to.
 */
public final class BrowserCookies {
    public static final Logger LOG = Logger.forClass(BrowserCookies.class);

    private BrowserCookies() {
    }
}
