package browser;

import android.webkit.ValueCallback;

/**
 * Logs whether removing the browser's cookies removed any.
 */
public final class CookiesRemovedCallback implements ValueCallback<Boolean> {
    @Override
    public void onReceiveValue(Boolean removed) {
        BrowserCookies.LOG.debug("Cookies removed: " + removed);
    }
}
