/*
 * Builds the tab home screen in code as one vertical column: a padded search box, a bookmarks
 * button, a downloads button and an ad container that starts hidden. The search box sends its
 * clicks to a ClickDispatcher built with code 9. Both buttons share one
 * ScreenshotActionClickListener built with code 3. The ad request time and presenter fields hold
 * the native ad state for this view, and canShowAd ties showing an ad to whether the view is on
 * screen.
 */
package fancy.lib.securebrowser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.clicklisteners.ScreenshotActionClickListener;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import logging.Logger;

/** What a tab shows before any page: a search box, the bookmarks and downloads, and an ad space. */
public class WebBrowserHomeView extends LinearLayout {
    public static final Logger logger = new Logger("WebBrowserHomeView");

    /** The host of the home view; its clicks go to BrowserFragment.handleHomeViewClick. */
    public interface Listener {
    }

    public final TextView searchBox;
    public final Button bookmarksButton;
    public final Button downloadsButton;
    public final FrameLayout adContainer;
    public Listener listener;
    public long adRequestTime;
    public com.velvotra.core.AdsManager.NativeAdPresenter2 adHandle;

    public WebBrowserHomeView(Context context) {
        this(context, null);
    }

    public WebBrowserHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // This is 16 dp in pixels. At a density of 2.0 it is 32 px, so the top padding is 128 px
        // and the other three sides are 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad * 4, pad, pad);
        // One listener instance serves both buttons below. Each button gets its own id before the
        // listener is attached.
        ScreenshotActionClickListener clickListener = new ScreenshotActionClickListener(this, 3);
        searchBox = new TextView(context);
        searchBox.setId(R.id.tv_search);
        searchBox.setHint(R.string.text_browser_search_or_type_url);
        searchBox.setPadding(pad, pad, pad, pad);
        searchBox.setOnClickListener(new app.ui.listener.ClickDispatcher(this, 9));
        addView(searchBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bookmarksButton = new Button(context);
        bookmarksButton.setId(R.id.btn_bookmarks);
        bookmarksButton.setText(R.string.title_secure_bookmark);
        bookmarksButton.setOnClickListener(clickListener);
        addView(bookmarksButton);
        downloadsButton = new Button(context);
        downloadsButton.setId(R.id.btn_downloads);
        downloadsButton.setText(R.string.downloads);
        downloadsButton.setOnClickListener(clickListener);
        addView(downloadsButton);
        adContainer = new FrameLayout(context);
        // Hidden by default, so the container takes no space until it is made visible.
        adContainer.setVisibility(GONE);
        addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Ads show only while the home view itself is shown. */
    public boolean canShowAd() {
        // isShown is true only when this view and every ancestor are visible and the view is
        // attached to a window. A home view in a hidden tab therefore reports false.
        return isShown();
    }
}
