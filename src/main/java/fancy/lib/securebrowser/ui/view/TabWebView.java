package fancy.lib.securebrowser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.oblebex.listener.TabDownloadListener;
import logging.Logger;

/** The page of one browser tab; its downloads go to the download handler. */
public class TabWebView extends WebView {
    public static final Logger logger = new Logger("TabWebView");

    /** The tab page's chrome client: full-screen video views and the like. */
    public static class TabChromeClient extends android.webkit.WebChromeClient {
        public static final int DEFAULT_VALUE = 0;
    }

    /** Takes the downloads a page starts. */
    public interface DownloadHandler {
    }

    public DownloadHandler downloadHandler;
    /** The id of the tab this page shows. */
    public long tabId;
    /** Whether the page keeps running while its tab is not shown (the developer setting web_bg_mode). */
    public final boolean backgroundMode;

    public boolean getBackgroundMode() {
        return backgroundMode;
    }

    public TabWebView(Context context) {
        this(context, null);
    }

    public TabWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setSupportMultipleWindows(true);
        getSettings().setTextZoom(context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE).getInt("web_text_zoom", 100));
        setDownloadListener(new TabDownloadListener(this));
        backgroundMode = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE).getBoolean("web_bg_mode", false);
    }
}
