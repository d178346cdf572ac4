package fancy.lib.securebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.FeatureRouter;
import browser.BrowserFragment;
import browsermodel.HistoryItem;
import common.AppExecutors;
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The secure browser from its home entry: two typed addresses open, one is bookmarked, both are in
 * the history, tabs open, close and are counted, and the bookmark is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureBrowserTest {
    private static final String FIRST = "http://127.0.0.1/first";
    private static final String SECOND = "http://127.0.0.1/second";

    @Test
    public void addressesBookmarksHistoryAndTabs() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(FeatureRouter.routeFeature(home, "secure_browser", null));
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settle();
        // The first open shows a tab with the browser's home view.
        BrowserFragment tab = currentTab(browser);
        assertEquals(View.VISIBLE, tab.homeView.getVisibility());

        type(browser, FIRST);
        assertEquals(FIRST, currentTab(browser).webView.getUrl());
        currentTab(browser).bottomBar.bookmarkButton.performClick();
        settle();
        type(browser, SECOND);
        assertEquals(SECOND, currentTab(browser).webView.getUrl());

        // Both addresses are offered from the history on the address screen.
        currentTab(browser).browserBar.urlEditText.performClick();
        WebBrowserEditUrlActivity editUrl = Robolectric.buildActivity(WebBrowserEditUrlActivity.class,
                shadowOf(browser).getNextStartedActivityForResult().intent).setup().get();
        editUrl.urlEditText.setText("127.0.0.1");
        settle();
        List<String> history = new ArrayList<>();
        for (HistoryItem item : editUrl.historyAdapter.histories) {
            history.add(item.url);
        }
        assertTrue(history.toString(), history.contains(FIRST) && history.contains(SECOND));
        editUrl.finish();

        // Tabs: one is open, a new one makes two, closing one leaves one.
        currentTab(browser).browserBar.tabsButton.performClick();
        WebBrowserManageTabActivity tabs = Robolectric.buildActivity(WebBrowserManageTabActivity.class,
                shadowOf(browser).getNextStartedActivityForResult().intent).setup().get();
        settle();
        assertEquals("1 tab", String.valueOf(tabs.titleBar.subtitle));
        ArrayList<View> addTab = new ArrayList<>();
        tabs.titleBar.findViewsWithText(addTab, tabs.getString(R.string.add_new_tab), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        addTab.get(0).performClick();
        settle();
        assertEquals("2 tabs", String.valueOf(tabs.titleBar.subtitle));
        assertEquals(2, tabs.tabAdapter.getItemCount());
        holder(tabs.tabsRecyclerView, 0).findViewById(R.id.btn_remove).performClick();
        settle();
        assertEquals("1 tab", String.valueOf(tabs.titleBar.subtitle));
        assertEquals(1, tabs.tabAdapter.getItemCount());

        // The bookmark is listed and removed.
        currentTab(browser).bottomBar.menuButton.performClick();
        WebBrowserBookmarkActivity bookmarks = Robolectric.buildActivity(WebBrowserBookmarkActivity.class,
                shadowOf(browser).getNextStartedActivityForResult().intent).setup().get();
        settle();
        assertEquals(1, bookmarks.adapter.getItemCount());
        assertEquals(FIRST, bookmarks.adapter.items.get(0).url);
        holder(bookmarks.bookmarkList, 0).findViewById(R.id.btn_remove).performClick();
        settle();
        assertEquals(0, bookmarks.adapter.getItemCount());
        assertEquals(View.VISIBLE, bookmarks.emptyView.getVisibility());
    }

    /** Taps the address bar, types the address on the address screen, confirms it and returns. */
    private static void type(WebBrowserActivity browser, String url) throws InterruptedException {
        currentTab(browser).browserBar.urlEditText.performClick();
        Intent request = shadowOf(browser).getNextStartedActivityForResult().intent;
        WebBrowserEditUrlActivity editUrl = Robolectric.buildActivity(WebBrowserEditUrlActivity.class, request).setup().get();
        editUrl.urlEditText.setText(url);
        editUrl.urlEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertTrue(editUrl.isFinishing());
        shadowOf(browser).receiveResult(request, Activity.RESULT_OK, shadowOf(editUrl).getResultIntent());
        settle();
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

    /** Waits for the shared executor's tasks, then runs what they posted to the main thread. */
    private static void settle() throws InterruptedException {
        ThreadPoolExecutor executor = AppExecutors.executor;
        for (int i = 0; i < 4; i++) {
            while (executor.getActiveCount() > 0 || !executor.getQueue().isEmpty()) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
