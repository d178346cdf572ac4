/*
 * Feeds the search text typed in the add-app-lock title bar into the filter of the app list
 * adapter.
 */
package app.applock.listener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.AddAppLockActivity;

public final class AddAppLockSearchTextListener implements TitleBar.SearchListener {
    public final AddAppLockActivity activity;

    public AddAppLockSearchTextListener(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearch() {
        // empty
    }

    @Override
    public final void onSearchTextChanged(String text) {
        androidx.emoji2.text.i_2.i("onSearchTextChanged: ", text, AddAppLockActivity.LOG);

        // Each change filters again with the whole current text, so the list follows every
        // keystroke; submitting the search in onSearch adds nothing.
        activity.appAdapter.filter.filter(text);
    }
}
