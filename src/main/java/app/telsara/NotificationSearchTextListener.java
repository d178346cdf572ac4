/*
 * Wires the settings screen's title-bar search to its app list: each text change is logged, kept
 * in the activity's searchText and passed to the adapter's filter, and submitting does nothing
 * extra.
 */
package app.telsara;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.telsara.ui.activity.TelsaRaSettingsActivity;

public final class NotificationSearchTextListener implements TitleBar.SearchListener {
	
    public final TelsaRaSettingsActivity activity;
	
    public NotificationSearchTextListener(TelsaRaSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch() {
    }

    @Override
    public void onSearchTextChanged(String text) {
        androidx.emoji2.text.i_2.i("onSearchTextChanged: ", text, TelsaRaSettingsActivity.LOG);
        TelsaRaSettingsActivity activity = this.activity;
        activity.searchText = text;
        // Filter.filter works off the UI thread and publishes later, so the list changes after
        // this returns.
        activity.appAdapter.filter.filter(text);
    }
}
