// Stand-in for the Vungle SDK's VungleWebClient: the client of an ad's web view, which keeps the handler and view it was last handed.
package com.vungle.ads.internal.ui;

import android.os.Handler;
import android.webkit.WebView;

public class VungleWebClient {
    public Handler handler;
    public WebView webView;

    /** The web view finished loading the ad's page. */
    public static void c(VungleWebClient client, WebView webView) {
        client.webView = webView;
    }

    public static void b(VungleWebClient client, Handler handler, WebView webView) {
        client.handler = handler;
        client.webView = webView;
    }
}
