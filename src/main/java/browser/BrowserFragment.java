/*
 * Builds one browser tab's views in code: the location bar, a frame with the TabWebView under the
 * WebBrowserHomeView, and the bottom bar. Each view is wired to a small handler class that keeps a
 * reference back to this fragment. onViewCreated either adopts a new window that a page asked for,
 * through the opener message, or loads the start address. It then observes the tab through the
 * bound TabContract presenter until onDestroyView. TabClient and TabChromeClient pass page starts
 * and finishes, other apps' links, popups and file choosers to the presenter or to the hosting
 * BrowserActivity. The presenter answers through the TabView methods to set zoom, loading state,
 * user agent, bookmark mark and tab count.
 */
package browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.net.URISyntaxException;

import actionsheet.ActionSheet;
import browser.data.UiActionRunnable;
import contract.BrowserContract;
import contract.BrowserView;
import contract.TabContract;
import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter;
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;
import fancy.lib.securebrowser.ui.view.BrowserBottomBar;
import fancy.lib.securebrowser.ui.view.BrowserLocationBar;
import fancy.lib.securebrowser.ui.view.TabWebView;
import fancy.lib.securebrowser.ui.view.WebBrowserHomeView;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import logging.Logger2;
import mvp.PresenterBinding;
import presenter.PresenterFragment;
import settings.ThresholdFragment;

/**
 * One tab of the secure browser: the location bar, the page (or the home view before any page)
 * and the bottom bar. Arguments: "wbt://tab_id", "wbt://new_url", "wbt://opener_message".
 */
@PresenterBinding(WebBrowserTabPresenter.class)
public class BrowserFragment extends PresenterFragment<TabContract> implements TabView {
    /**
     * Used to report addresses that another app could not open.
     */
    public static final Logger2 logger = Logger2.create(BrowserFragment.class);

    /** The screen that holds the tabs. */
    public interface BrowserActivity extends BrowserView {
    }

    /**
     * Row id of this tab, read from the arguments. It is passed to the presenter and the activity
     * so they can tell tabs apart.
     */
    public long tabId;
    /**
     * These views are created in onCreateView. The handlers and clients reach them through this
     * fragment, so those must not run before the view exists.
     */
    public TabWebView webView;
    public BrowserLocationBar browserBar;
    public BrowserBottomBar bottomBar;
    public WebBrowserHomeView homeView;

    /** Takes the bottom bar's buttons and the choices of the tab's menu. */
    public static final class BrowserFragmentHomeHandler implements BrowserBottomBar.Listener, ActionSheet.ActionListener {
        public final BrowserFragment fragment;

        public BrowserFragmentHomeHandler(BrowserFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Bottom bar codes: 1 back, 2 forward, 3 bookmark, 4 home, 5 reload, 6 menu. Any other
         * code is ignored.
         */
        @Override
        public void onBottomBarClick(int code) {
            TabWebView webView = fragment.webView;
            switch (code) {
                case 1:
                    if (webView.canGoBack()) webView.goBack();
                    break;
                case 2:
                    if (webView.canGoForward()) webView.goForward();
                    break;
                case 3:
                    // The page shown is bookmarked.
                    if (fragment.homeView.getVisibility() != View.VISIBLE) {
                        // Skipped while the home view shows, because the WebView may still hold an
                        // earlier page underneath it.
                        fragment.presenterHolder.getPresenter().saveBookmark(webView.getTitle(), webView.getUrl());
                    }
                    break;
                case 4:
                    // This only covers the page and clears the address. The WebView keeps its page
                    // and history.
                    fragment.showHome();
                    break;
                case 5:
                    webView.reload();
                    break;
                case 6:
                    // The tab's menu: bookmarks, desktop mode, text size and find in page.
                    new ActionSheet.Builder(fragment.getContext())
                            .addAction(new ActionSheet.ActionItem(1, 0, fragment.getString(R.string.title_secure_bookmark)))
                            .addAction(new ActionSheet.ActionItem(2, 0, fragment.getString(R.string.text_browser_desktop_mode)))
                            .addAction(new ActionSheet.ActionItem(3, 0, fragment.getString(R.string.text_browser_text_size)))
                            .addAction(new ActionSheet.ActionItem(4, 0, fragment.getString(R.string.text_browser_find_in_page)))
                            .setListener(this).build().show(fragment.getChildFragmentManager(), "TabMenu");
                    break;
            }
        }

        @Override
        public void onActionSelected(ActionSheet.ActionItem actionItem) {
            // These ids match the four ActionItems built for code 6. Any other id is ignored.
            switch (actionItem.actionId) {
                case 1:
                    // The bookmarks screen opens only when the host implements BrowserActivity;
                    // otherwise the choice is dropped.
                    if (fragment.getActivity() instanceof BrowserActivity) {
                        ((BrowserActivity) fragment.getActivity()).openBookmarks();
                    }
                    break;
                case 2:
                    // The page loads again; its start shows the site's new mode (TabChangeListener).
                    fragment.presenterHolder.getPresenter().toggleDesktopMode(fragment.webView.getUrl());
                    fragment.webView.reload();
                    break;
                case 3:
                    // Shown through the child fragment manager, so the dialog belongs to this
                    // tab's fragment.
                    new ThresholdFragment().show(fragment.getChildFragmentManager(), "ThresholdFragment");
                    break;
                case 4:
                    // Search mode is set first. The UiActionRunnable with code 4 is posted, not
                    // run at once, so it runs on a later pass of the main loop after this call
                    // returns.
                    fragment.browserBar.setInSearchMode(true);
                    fragment.browserBar.post(new UiActionRunnable(fragment.browserBar, 4));
                    break;
            }
        }
    }

    /** Finds the text typed in search mode. */
    public static final class BrowserFragmentSearchHandler implements BrowserLocationBar.QueryListener {
        public final BrowserFragment fragment;

        public BrowserFragmentSearchHandler(BrowserFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** Takes the downloads of the tab's pages. */
    public static final class BrowserFragmentDownloadHandler implements TabWebView.DownloadHandler {
        public final BrowserFragment fragment;

        public BrowserFragmentDownloadHandler(BrowserFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** Takes the home view's clicks. */
    public static final class HomeViewListener implements WebBrowserHomeView.Listener {
        public final BrowserFragment outer;

        public HomeViewListener(BrowserFragment outer) {
            this.outer = outer;
        }
    }

    /**
     * Does nothing unless the host is a BrowserActivity. Views other than the bookmarks and
     * downloads buttons are ignored.
     */
    public static void handleHomeViewClick(BrowserFragment fragment, View view) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof BrowserActivity)) {
            return;
        }
        if (view.getId() == R.id.btn_bookmarks) {
            ((BrowserActivity) activity).openBookmarks();
        } else if (view.getId() == R.id.btn_downloads) {
            // Downloads open as their own activity rather than through a BrowserActivity method.
            activity.startActivity(new Intent(activity, WebBrowserDownloadsActivity.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment has no arguments. A missing tab id reads as 0.
        Bundle args = requireArguments();
        tabId = args.getLong("wbt://tab_id");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        browserBar = new BrowserLocationBar(getContext());
        browserBar.queryListener = new BrowserFragmentSearchHandler(this);
        // Opens the address editor with the current url, or with null while the home view is
        // shown.
        browserBar.urlEditText.setOnClickListener(v -> {
            if (getActivity() instanceof BrowserActivity) {
                ((BrowserActivity) getActivity()).openEditUrl(homeView.isShown() ? null : webView.getUrl());
            }
        });
        browserBar.tabsButton.setOnClickListener(v -> {
            if (getActivity() instanceof BrowserActivity) {
                ((BrowserActivity) getActivity()).openManageTabs();
            }
        });
        root.addView(browserBar);
        FrameLayout content = new FrameLayout(getContext());
        webView = new TabWebView(getContext());
        webView.downloadHandler = new BrowserFragmentDownloadHandler(this);
        // Both clients are inner classes that read this fragment's views, tab id and presenter.
        webView.setWebViewClient(new TabClient());
        webView.setWebChromeClient(new TabChromeClient());
        // A long press offers options only for links and images. showElementOptions returns false
        // for anything else.
        webView.setOnLongClickListener(v -> showElementOptions());
        content.addView(webView);
        homeView = new WebBrowserHomeView(getContext());
        homeView.listener = new HomeViewListener(this);
        // Added after the WebView, so the home view lies on top and hides the page while it is
        // visible.
        content.addView(homeView);
        // Zero height with weight 1 gives the content all the space left between the two bars.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        bottomBar = new BrowserBottomBar(getContext());
        bottomBar.listener = new BrowserFragmentHomeHandler(this);
        root.addView(bottomBar);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Present when a page asked for a new window. Its obj is the WebViewTransport that must
        // receive this tab's WebView.
        Message opener = requireArguments().getParcelable("wbt://opener_message");
        if (opener != null && opener.obj instanceof WebView.WebViewTransport) {
            // A page opened this tab as its new window: the page goes on in this tab's WebView.
            homeView.setVisibility(View.GONE);
            ((WebView.WebViewTransport) opener.obj).setWebView(webView);
            // sendToTarget returns the transport to the WebView that asked, which then carries the
            // new window on here. It must come after setWebView.
            opener.sendToTarget();
        } else {
            // A null or empty new_url leads to the home view through loadNewUrl.
            loadNewUrl(requireArguments().getString("wbt://new_url"));
        }
        // The tab shows the tab count from the start, on its home view too, and hears of changes.
        presenterHolder.getPresenter().observeTab(requireArguments().getString("wbt://new_url"));
    }

    @Override
    public void onDestroyView() {
        // Ends the observation started in onViewCreated before the views are torn down.
        presenterHolder.getPresenter().stopObserving();
        super.onDestroyView();
    }

    /** Shows the address; an empty one shows the home view. */
    public void loadNewUrl(String url) {
        // With no address the current page is kept. The home view appears only when the WebView
        // has never loaded a url.
        if (TextUtils.isEmpty(url)) {
            if (webView.getUrl() == null) {
                showHome();
            }
            return;
        }
        // The home view is hidden before loading so the new page is not covered.
        homeView.setVisibility(View.GONE);
        webView.loadUrl(url);
    }

    public void showHome() {
        // The page stays loaded under the home view. Only the address in the location bar is
        // cleared.
        homeView.setVisibility(View.VISIBLE);
        browserBar.setUrl(null);
    }

    private boolean showElementOptions() {
        WebView.HitTestResult result = webView.getHitTestResult();
        // SRC_IMAGE_ANCHOR_TYPE, an image inside a link, counts as both an image and a link.
        boolean image = result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
        boolean link = result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
        // Returning false for text, fields and other hit types leaves the long press to the
        // WebView's own handling.
        if ((!image && !link) || !(getActivity() instanceof BrowserActivity)) {
            return false;
        }
        String extra = result.getExtra();
        if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // The extra is the image source; the link's address comes from the focused node.
            Handler handler = new Handler(Looper.getMainLooper(), msg -> {
                // requestFocusNodeHref puts the focused link under "url". An empty value is turned
                // into null below.
                String href = msg.getData().getString("url");
                // Checked again because the reply comes later, when the fragment may no longer be
                // attached.
                if (getActivity() instanceof BrowserActivity) {
                    ((BrowserActivity) getActivity()).showWebElementOptionsDialog(tabId, TextUtils.isEmpty(href) ? null : href, extra, null, webView.getUrl());
                }
                return true;
            });
            // The WebView fills this message's data and sends it to the handler above, so the
            // dialog opens only when the reply comes back.
            webView.requestFocusNodeHref(handler.obtainMessage());
            return true;
        }
        ((BrowserActivity) getActivity()).showWebElementOptionsDialog(tabId, link ? extra : null, image ? extra : null, null, webView.getUrl());
        return true;
    }

    /**
     * Reaches the WebBrowserActivity's presenter. It is null under any other host, and
     * onCreateWindow then refuses the popup.
     */
    private BrowserContract browserPresenter() {
        return getActivity() instanceof WebBrowserActivity
                ? (BrowserContract) ((WebBrowserActivity) getActivity()).presenterHolder.getPresenter() : null;
    }

    @Override
    public void applyTextZoom(int textZoom) {
        webView.getSettings().setTextZoom(textZoom);
    }

    @Override
    public void setLoading(boolean loading) {
        // The bottom bar's refresh flag is cleared while a page loads and set again when it
        // finishes.
        bottomBar.refreshEnabled = !loading;
    }

    @Override
    public void onStateChanged(boolean desktopMode) {
        // Desktop mode sets a fixed desktop user agent. Null gives WebSettings' default agent. The
        // change applies on the next load, which is why the menu reloads the page.
        webView.getSettings().setUserAgentString(desktopMode ? "Mozilla/5.0 (X11; Linux x86_64)" : null);
    }

    @Override
    public void showTabState(boolean bookmarked, int tabCount) {
        // The bookmark button's selected state marks the page as bookmarked.
        bottomBar.bookmarkButton.setSelected(bookmarked);
        showTabCount(tabCount);
    }

    @Override
    public void showTabCount(int tabCount) {
        browserBar.tabsButton.setText(String.valueOf(tabCount));
    }

    private final class TabClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            String scheme = uri.getScheme();
            // Schemes the WebView can show itself stay in the tab. Returning false lets it load
            // them.
            if ("http".equals(scheme) || "https".equals(scheme) || "about".equals(scheme) || "data".equals(scheme)) {
                return false;
            }
            // Another app's address: its app opens, after asking unless it is the default.
            try {
                // URI_INTENT_SCHEME parses "intent:" addresses into their Intent. Other schemes
                // become an ACTION_VIEW intent with the address as data.
                Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                // If no activity resolves the intent, or the host is not a BrowserActivity,
                // nothing opens but the load is still cancelled.
                ResolveInfo info = requireContext().getPackageManager().resolveActivity(intent, 0);
                if (info != null && getActivity() instanceof BrowserActivity) {
                    ((BrowserActivity) getActivity()).openAppOrConfirm(intent, info.activityInfo.packageName, false);
                }
            } catch (URISyntaxException | ActivityNotFoundException e) {
                logger.error("cannot open " + uri, e);
            }
            // Returning true in every case stops the WebView from loading a scheme it cannot show.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            setLoading(true);
            browserBar.setUrl(url);
            // Each start stores the tab's new url through the presenter, including redirects and
            // back or forward moves.
            presenterHolder.getPresenter().updateUrl(tabId, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            setLoading(false);
            TabContract presenter = presenterHolder.getPresenter();
            // The title is known only when the page finishes. History, the tab's name and the
            // observed url are updated from it in that order.
            presenter.saveHistory(view.getTitle(), url);
            presenter.renameTab(tabId, view.getTitle());
            presenter.observeTab(url);
        }
    }

    private final class TabChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            BrowserContract presenter = browserPresenter();
            if (presenter == null) {
                // Returning false tells the WebView that no window was created.
                return false;
            }
            presenter.postMessage(tabId, resultMsg, null);
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            // False, when the host is not a BrowserActivity or declines, leaves the request to the
            // WebView's default handling.
            return getActivity() instanceof BrowserActivity && ((BrowserActivity) getActivity()).onShowFileChooser(filePathCallback, params);
        }
    }
}
