/*
 * Checks that saving the same address twice through the tab presenter leaves a single history
 * entry carrying the newer title, and that the edit-URL presenter offers it when a matching prefix
 * is published. Both presenters are bound to stub views that share the application context. The
 * only output captured is the list handed to showHistory, which is kept in the shown field. Each
 * step drains the app executors so its background work finishes before the next step starts.
 */
package fancy.lib.oblebex.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import browser.TabView;
import browsercontract.EditUrlView;
import browsermodel.HistoryItem;
import testing.BackgroundWork;

@RunWith(RobolectricTestRunner.class)
public class BrowserHistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set only by the stub view's showHistory; if publishUrl never reaches the view it stays null
     * and the first assertion reports that.
     */
    private List<HistoryItem> shown;

    @Test
    public void visitedPageIsOfferedOnTheAddressScreen() throws Exception {
        WebBrowserTabPresenter tab = new WebBrowserTabPresenter();
        tab.bindView(new TabView() {
            public Context getContext() { return context; }
            public void applyTextZoom(int textZoom) { }
            public void setLoading(boolean loading) { }
            public void onStateChanged(boolean on) { }
            public void showTabState(boolean bookmarked, int tabCount) { }
            public void showTabCount(int tabCount) { }
        });
        WebBrowserEditUrlPresenter editUrl = new WebBrowserEditUrlPresenter();
        editUrl.bindView(new EditUrlView() {
            public Context getContext() { return context; }
            public void setCurrentUrl(String url) { }
            public void showHistory(List<HistoryItem> items) { shown = items; }
            public void returnUrl(String url) { }
        });

        tab.saveHistory("Kittens", "https://example.org/kittens");
        BackgroundWork.drainAppExecutors();
        // Same address, new title; the test expects this save to replace the first entry's title
        // rather than add a second row.
        tab.saveHistory("Kittens again", "https://example.org/kittens");
        BackgroundWork.drainAppExecutors();
        // A prefix of the saved title and of the address path, so the one entry should match.
        editUrl.publishUrl("kitt");
        BackgroundWork.drainAppExecutors();

        assertNotNull("no history was shown", shown);
        assertEquals(1, shown.size());
        assertEquals("https://example.org/kittens", shown.get(0).url);
        assertEquals("Kittens again", shown.get(0).title);
    }
}
