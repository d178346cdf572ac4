package browser.data;

import android.content.Context;

import browser.model.TabItem;

/**
 * Turns the browser's current tab into the id the views select, and reads the id kept from the
 * last session.
 */
public final class TabMapper {
    private TabMapper() {
    }

    // The tab's id, or -1 when there is no current tab
    public static long map(TabItem currentTab) {
        return currentTab == null ? -1L : currentTab.id;
    }

    public static long getCurrentTabId(Context context) {
        return context.getSharedPreferences("web_browser", Context.MODE_PRIVATE).getLong("current_tab_id", -1L);
    }
}
