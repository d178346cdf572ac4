/*
 * Connects the permission manager's title bar search to its list. Each change of the search text
 * calls the activity's static applyFilter with the new query.
 */
package app.ui.listener;

import androidx.emoji2.text.i_2;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;

/**
 * TitleBar search listener for {@link PermissionManagerMainActivity}.
 */
public final class PermissionSearchListener implements TitleBar.SearchListener {

    public final PermissionManagerMainActivity activity;

    public PermissionSearchListener(PermissionManagerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch() {
    }

    @Override
    public void onSearchTextChanged(String query) {
        i_2.i("onSearchTextChanged: ", query, PermissionManagerMainActivity.LOG);
        PermissionManagerMainActivity.applyFilter(activity, query);
    }
}
