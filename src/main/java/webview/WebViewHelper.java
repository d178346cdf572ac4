package webview;

import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;

/**
 * The WebView package loaded in this process, read from the framework before API 26 gave it.
 */
public final class WebViewHelper {
    public static PackageInfo getLoadedWebViewPackage()
            throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
    }
}
