// Stand-in for the Unity Ads SDK's WebViewBridgeInterface: takes the messages its web view posts.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;

import java.util.ArrayList;
import java.util.List;

public class WebViewBridgeInterface {
    /** The messages received, oldest first. */
    public final List<String> messages = new ArrayList<>();

    public void onHandleInvocation(WebView webView, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        messages.add(message.getData());
    }
}
