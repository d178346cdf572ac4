/*
 * Makes a WebView abort any load that hits an SSL error by cancelling the handler after the
 * default handling has run.
 */
package app.ui2;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SslErrorWebViewClient extends WebViewClient {

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        sslErrorHandler.cancel();
    }
}
