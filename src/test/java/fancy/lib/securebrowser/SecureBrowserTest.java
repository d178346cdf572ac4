package fancy.lib.securebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import app.core.FeatureRouter;
import browser.BrowserFragment;
import browser.data.BrowsingHistoryController;
import browser.data.BrowsingHistoryStore;
import browser.data.DataStore;
import browser.db.BrowserDatabase;
import browsermodel.HistoryItem;
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import testing.BackgroundWork;

/**
 * The secure browser from its home entry: two typed addresses open, one is bookmarked, both are in
 * the history, tabs open, close and are counted (on the tabs button too), and the bookmark is
 * removed; a file a page offers is downloaded under Download/ and listed on the downloads screen.
 * The tab's menu switches desktop mode, finds in the page and sets the text size; a link opens in
 * a new tab; a page's file pick that the user cancels is answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SecureBrowserTest.DownloadsWithTimes.class, SecureBrowserTest.Pages.class})
public class SecureBrowserTest {
    private static final String FIRST = "http://127.0.0.1/first";
    private static final String SECOND = "http://127.0.0.1/second";
    private static final String THIRD = "http://127.0.0.1/third";
    private static final String FILE = "http://127.0.0.1/files/notes.txt";

    /**
     * The tabs and their database start empty in each test, as on a fresh install; so do the
     * stores of history and bookmarks, which would else keep an earlier test's.
     */
    @Before
    public void freshTabs() {
        ReflectionHelpers.setStaticField(DataStore.class, "instance", null);
        ReflectionHelpers.setStaticField(BrowserDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(BrowsingHistoryController.class, "sInstance", null);
        ReflectionHelpers.setStaticField(BrowsingHistoryStore.class, "instance", null);
    }

    @Test
    public void addressesBookmarksHistoryTabsAndDownloads() throws Exception {
        WebBrowserActivity browser = openBrowser();
        // The first open shows a tab with the browser's home view.
        BrowserFragment tab = currentTab(browser);
        assertEquals(View.VISIBLE, tab.homeView.getVisibility());

        type(browser, FIRST);
        assertEquals(FIRST, currentTab(browser).webView.getUrl());
        currentTab(browser).bottomBar.bookmarkButton.performClick();
        BackgroundWork.settle();
        type(browser, SECOND);
        assertEquals(SECOND, currentTab(browser).webView.getUrl());

        // Both addresses are offered from the history on the address screen.
        currentTab(browser).browserBar.urlEditText.performClick();
        WebBrowserEditUrlActivity editUrl = Robolectric.buildActivity(WebBrowserEditUrlActivity.class,
                shadowOf(browser).getNextStartedActivityForResult().intent).setup().get();
        editUrl.urlEditText.setText("127.0.0.1");
        BackgroundWork.settle();
        List<String> history = new ArrayList<>();
        for (HistoryItem item : editUrl.historyAdapter.histories) {
            history.add(item.url);
        }
        assertTrue(history.toString(), history.contains(FIRST) && history.contains(SECOND));
        editUrl.finish();

        // Tabs: one is open, a new one makes two, closing one leaves one; the tabs button counts.
        assertEquals("1", currentTab(browser).browserBar.tabsButton.getText().toString());
        currentTab(browser).browserBar.tabsButton.performClick();
        Intent request = shadowOf(browser).getNextStartedActivityForResult().intent;
        WebBrowserManageTabActivity tabs = Robolectric.buildActivity(WebBrowserManageTabActivity.class, request).setup().get();
        BackgroundWork.settle();
        assertEquals("1 tab", String.valueOf(tabs.titleBar.subtitle));
        ArrayList<View> addTab = new ArrayList<>();
        tabs.titleBar.findViewsWithText(addTab, tabs.getString(R.string.add_new_tab), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        addTab.get(0).performClick();
        BackgroundWork.settle();
        assertEquals("2 tabs", String.valueOf(tabs.titleBar.subtitle));
        assertEquals(2, tabs.tabAdapter.getItemCount());
        shadowOf(browser).receiveResult(request, Activity.RESULT_CANCELED, null);
        BackgroundWork.settle();
        // The new tab shows its home view and counts both tabs before any page loads.
        assertEquals(View.VISIBLE, currentTab(browser).homeView.getVisibility());
        assertEquals("2", currentTab(browser).browserBar.tabsButton.getText().toString());
        currentTab(browser).browserBar.tabsButton.performClick();
        request = shadowOf(browser).getNextStartedActivityForResult().intent;
        tabs = Robolectric.buildActivity(WebBrowserManageTabActivity.class, request).setup().get();
        BackgroundWork.settle();
        holder(tabs.tabsRecyclerView, 0).findViewById(R.id.btn_remove).performClick();
        BackgroundWork.settle();
        assertEquals("1 tab", String.valueOf(tabs.titleBar.subtitle));
        assertEquals(1, tabs.tabAdapter.getItemCount());
        shadowOf(browser).receiveResult(request, Activity.RESULT_CANCELED, null);
        BackgroundWork.settle();
        assertEquals("1", currentTab(browser).browserBar.tabsButton.getText().toString());
        type(browser, THIRD);
        assertEquals(THIRD, currentTab(browser).webView.getUrl());

        // The bookmark is listed and removed.
        chooseFromMenu(browser, R.string.title_secure_bookmark);
        WebBrowserBookmarkActivity bookmarks = Robolectric.buildActivity(WebBrowserBookmarkActivity.class,
                shadowOf(browser).getNextStartedActivityForResult().intent).setup().get();
        BackgroundWork.settle();
        assertEquals(1, bookmarks.adapter.getItemCount());
        assertEquals(FIRST, bookmarks.adapter.items.get(0).url);
        holder(bookmarks.bookmarkList, 0).findViewById(R.id.btn_remove).performClick();
        BackgroundWork.settle();
        assertEquals(0, bookmarks.adapter.getItemCount());
        assertEquals(View.VISIBLE, bookmarks.emptyView.getVisibility());

        // The page offers a file; the confirm dialog's download button starts it.
        shadowOf(currentTab(browser).webView).getDownloadListener().onDownloadStart(FILE, "agent", null, "text/plain", 5);
        BackgroundWork.settle();
        DialogFragment confirm = (DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("DownloadConfirmDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackgroundWork.settle();

        // From the browser's home view, the downloads screen lists the file under Download/.
        currentTab(browser).bottomBar.homeButton.performClick();
        currentTab(browser).homeView.findViewById(R.id.btn_downloads).performClick();
        WebBrowserDownloadsActivity downloads = Robolectric.buildActivity(WebBrowserDownloadsActivity.class,
                shadowOf(browser).getNextStartedActivity()).setup().get();
        BackgroundWork.waitFor(() -> downloads.adapter.getItemCount() == 1);
        assertEquals(1, downloads.adapter.getItemCount());
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertEquals(new File(downloadsDir, "FancyBrowser/notes.txt"), downloads.adapter.items.get(0).downloadItem.file);
        assertEquals(FILE, downloads.adapter.items.get(0).downloadItem.url);
    }

    @Test
    public void tabMenuDesktopModeFindInPageAndTextSize() throws Exception {
        WebBrowserActivity browser = openBrowser();
        type(browser, FIRST);
        BrowserFragment tab = currentTab(browser);

        // The menu offers the tab's choices; desktop mode switches the site's user agent, and back.
        assertEquals(Arrays.asList("Bookmarks", "Desktop mode", "Text size", "Find in page"),
                chooseFromMenu(browser, R.string.text_browser_desktop_mode));
        assertTrue(String.valueOf(tab.webView.getSettings().getUserAgentString()).contains("X11"));
        chooseFromMenu(browser, R.string.text_browser_desktop_mode);
        assertFalse(String.valueOf(tab.webView.getSettings().getUserAgentString()).contains("X11"));

        // Find in page: the search field takes the typed word, the page is searched, Back leaves.
        chooseFromMenu(browser, R.string.text_browser_find_in_page);
        assertTrue(tab.browserBar.inputEditText.isFocused());
        tab.browserBar.inputEditText.setText("kittens");
        tab.browserBar.inputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("kittens", ((Pages) Shadow.extract(tab.webView)).found);
        browser.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, tab.browserBar.searchModeView.getVisibility());
        assertEquals(FIRST, tab.webView.getUrl());

        // Text size 150 is the page's; the dialog opens at it again and resets to 100; a new tab is at 150.
        chooseFromMenu(browser, R.string.text_browser_text_size);
        View textSize = tab.getChildFragmentManager().findFragmentByTag("ThresholdFragment").requireView();
        ((SeekBar) textSize.findViewById(R.id.sb_text_zoom)).setProgress(150);
        textSize.findViewById(R.id.btn_ok).performClick();
        BackgroundWork.settle();
        assertEquals(150, tab.webView.getSettings().getTextZoom());
        chooseFromMenu(browser, R.string.text_browser_text_size);
        textSize = tab.getChildFragmentManager().findFragmentByTag("ThresholdFragment").requireView();
        SeekBar bar = textSize.findViewById(R.id.sb_text_zoom);
        assertEquals(150, bar.getProgress());
        textSize.findViewById(R.id.btn_reset).performClick();
        assertEquals(100, bar.getProgress());
        currentTab(browser).browserBar.tabsButton.performClick();
        Intent request = shadowOf(browser).getNextStartedActivityForResult().intent;
        WebBrowserManageTabActivity tabs = Robolectric.buildActivity(WebBrowserManageTabActivity.class, request).setup().get();
        BackgroundWork.settle();
        ArrayList<View> addTab = new ArrayList<>();
        tabs.titleBar.findViewsWithText(addTab, tabs.getString(R.string.add_new_tab), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        addTab.get(0).performClick();
        BackgroundWork.settle();
        shadowOf(browser).receiveResult(request, Activity.RESULT_CANCELED, null);
        BackgroundWork.settle();
        assertNotSame(tab, currentTab(browser));
        assertEquals(150, currentTab(browser).webView.getSettings().getTextZoom());
    }

    @Test
    public void linkOpensInNewTab() throws Exception {
        WebBrowserActivity browser = openBrowser();
        type(browser, FIRST);
        BrowserFragment tab = currentTab(browser);
        shadowOf(tab.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, SECOND));
        // A link held down (Robolectric's WebView hands no long press on to the page's listener).
        shadowOf(tab.webView).getOnLongClickListener().onLongClick(tab.webView);
        BackgroundWork.settle();
        DialogFragment options = (DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("WebElementOptionsDialogFragment");
        ListView choices = ((AlertDialog) options.getDialog()).getListView();
        assertEquals("Open in new tab", String.valueOf(choices.getAdapter().getItem(0)));
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        // The page stays, the tabs button counts the new tab, and the bar offers to switch to it.
        BackgroundWork.waitFor(() -> browser.messageBar.getVisibility() == View.VISIBLE);
        assertSame(tab, currentTab(browser));
        assertEquals(FIRST, tab.webView.getUrl());
        assertEquals("2", tab.browserBar.tabsButton.getText().toString());
        assertEquals("New tab opened", browser.messageBar.titleView.getText().toString());
        assertEquals("Switch", browser.messageBar.actionView.getText().toString());
        browser.messageBar.actionView.performClick();
        BackgroundWork.settle();
        assertNotSame(tab, currentTab(browser));
        assertEquals(SECOND, currentTab(browser).webView.getUrl());
    }

    @Test
    public void cancelledFilePickAnswersThePage() throws Exception {
        WebBrowserActivity browser = openBrowser();
        BrowserFragment tab = currentTab(browser);
        List<Uri[]> answers = new ArrayList<>();
        // The page's file input asks for a file; the user backs out of the picker.
        assertTrue(shadowOf(tab.webView).getWebChromeClient().onShowFileChooser(tab.webView, answers::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        }));
        Intent request = shadowOf(browser).getNextStartedActivityForResult().intent;
        shadowOf(browser).receiveResult(request, Activity.RESULT_CANCELED, null);
        BackgroundWork.settle();
        // The page hears that no file was picked, so its file input works again.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    /** From the launcher's home entry, the secure browser opens. */
    private static WebBrowserActivity openBrowser() throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(FeatureRouter.routeFeature(home, "secure_browser", null));
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        BackgroundWork.settle();
        return browser;
    }

    /** Taps the tab's menu button and the choice with this text; gives the texts the menu showed. */
    private static List<String> chooseFromMenu(WebBrowserActivity browser, int choice) throws InterruptedException {
        currentTab(browser).bottomBar.menuButton.performClick();
        BackgroundWork.settle();
        ViewGroup menu = (ViewGroup) currentTab(browser).getChildFragmentManager().findFragmentByTag("TabMenu").requireView();
        List<String> shown = new ArrayList<>();
        View chosen = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            shown.add(((TextView) menu.getChildAt(i)).getText().toString());
            chosen = shown.get(i).equals(browser.getString(choice)) ? menu.getChildAt(i) : chosen;
        }
        chosen.performClick();
        BackgroundWork.settle();
        return shown;
    }

    /** Taps the address bar, types the address on the address screen, confirms it and returns; the page loads. */
    private static void type(WebBrowserActivity browser, String url) throws InterruptedException {
        // The tab's pages load as on a device: the page client hears of the start and the finish.
        shadowOf(currentTab(browser).webView).performSuccessfulPageLoadClientCallbacks();
        currentTab(browser).browserBar.urlEditText.performClick();
        Intent request = shadowOf(browser).getNextStartedActivityForResult().intent;
        WebBrowserEditUrlActivity editUrl = Robolectric.buildActivity(WebBrowserEditUrlActivity.class, request).setup().get();
        editUrl.urlEditText.setText(url);
        editUrl.urlEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        BackgroundWork.settle();
        assertTrue(editUrl.isFinishing());
        shadowOf(browser).receiveResult(request, Activity.RESULT_OK, shadowOf(editUrl).getResultIntent());
        BackgroundWork.settle();
    }

    private static BrowserFragment currentTab(WebBrowserActivity browser) {
        BrowserFragment fragment = (BrowserFragment) browser.getSupportFragmentManager()
                .findFragmentByTag(WebBrowserActivity.getTabFragmentTag(browser.currentTabId));
        assertNotNull(fragment);
        return fragment;
    }

    private static View holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Robolectric's WebView has no page: a reload loads as on a device (the page client hears of
     * the start and the finish), and the text the page is searched for is kept.
     */
    @Implements(WebView.class)
    public static class Pages extends ShadowWebView {
        @RealObject
        private WebView page;
        private String found;

        @Implementation
        @Override
        protected void reload() {
            super.reload();
            getWebViewClient().onPageStarted(page, getUrl(), null);
            getWebViewClient().onPageFinished(page, getUrl());
        }

        @Implementation
        protected void findAllAsync(String find) {
            found = find;
        }
    }

    /**
     * Robolectric's DownloadManager cursor has no last_modified_timestamp column, which the
     * downloads list reads; this test only supplies that one column.
     */
    @Implements(DownloadManager.class)
    public static class DownloadsWithTimes extends ShadowDownloadManager {
        private static final int LAST_MODIFIED = 100;

        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            return new CursorWrapper(super.query(query)) {
                @Override
                public int getColumnIndexOrThrow(String column) {
                    return DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP.equals(column) ? LAST_MODIFIED : super.getColumnIndexOrThrow(column);
                }

                @Override
                public long getLong(int column) {
                    return column == LAST_MODIFIED ? 1700000000000L : super.getLong(column);
                }
            };
        }
    }
}
