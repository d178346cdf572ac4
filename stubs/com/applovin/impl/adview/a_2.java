// Stand-in for an internal class of the AppLovin SDK: an ad view that keeps the last message sent to it.
package com.applovin.impl.adview;

public class a_2 {
    public String lastName;
    public String lastValue;

    public static void m(a_2 view, String name, String value) {
        view.lastName = name;
        view.lastValue = value;
    }

    public int dismissals;

    public static void q(a_2 view) {
        view.dismissals++;
    }

    /** The web view the ad last showed in. */
    public android.webkit.WebView webView;

    public static void n(a_2 view, android.webkit.WebView webView) {
        view.webView = webView;
    }
}
