/*
 * Returns the add-app-lock title bar from search mode to its normal view mode when the bound view
 * is clicked, which undoes the search listener's switch.
 */
package app.applock.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.AddAppLockActivity;

public final class AddAppLockViewModeListener implements View.OnClickListener {
    public final AddAppLockActivity activity;

    public AddAppLockViewModeListener(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddAppLockActivity activity = this.activity;

        activity.titleBar.setTitleMode(TitleBar.TitleMode.View);
    }
}
