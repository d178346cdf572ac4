// Stand-in for an internal class of the InMobi SDK: web view helpers.
package com.inmobi.media;

import android.webkit.WebView;

public final class Y1 {
    private Y1() {
    }

    /** Stops the page and frees the web view. */
    public static void a(WebView webView) {
        webView.stopLoading();
        webView.destroy();
    }
}
