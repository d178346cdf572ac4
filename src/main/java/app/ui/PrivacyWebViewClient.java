/*
 * WebView client for PrivacyPolicyActivity that mirrors page loading on the activity's
 * swipe-refresh spinner: the spinner turns on when a page starts and off when it finishes.
 */
package app.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import fancy.lib.main.ui.activity.PrivacyPolicyActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class PrivacyWebViewClient extends WebViewClient {
    public final PrivacyPolicyActivity activity;

    public PrivacyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.activity.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.activity.mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * A failed request for the main page hides the spinner, shows a toast and
     * closes the activity.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors for subresources such as images or scripts are ignored, so only a failed page
        // load closes the activity.
        if (!request.isForMainFrame()) {
            return;
        }
        PrivacyPolicyActivity privacyActivity = this.activity;
        privacyActivity.mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(privacyActivity, privacyActivity.getString(R.string.msg_network_error), Toast.LENGTH_SHORT).show();
        // The toast still appears after finish because a Toast is not tied to the activity's
        // window.
        privacyActivity.finish();
    }
}
