/*
 * Feeds text typed into the app manager's title-bar search into its list filter. Each text change
 * is logged and passed to applySearchFilter, while submitting the search does nothing.
 */
package app.manager;

import androidx.emoji2.text.i_2;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

public final class SearchTextListener implements TitleBar.SearchListener {
    public final AppManagerActivity activity;

    public SearchTextListener(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearch() {
    }

    @Override
    public final void onSearchTextChanged(final String query) {
        i_2.i("onSearchTextChanged: ", query, AppManagerActivity.LOG);
        AppManagerActivity.applySearchFilter(activity, query);
    }
}
