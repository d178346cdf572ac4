/*
 * Click handler for the app-lock list's floating add button. It opens AddAppLockActivity, and the
 * fragment it holds supplies both the context and the startActivity call.
 */
package app.applock.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import fancy.lib.applock.ui.activity.AddAppLockActivity;

public final class AddAppLockClickListener implements View.OnClickListener {
    public final AppLockAppListFragment fragment;

    /**
     * AppLockAppListFragment passes itself here when it wires the fab_add button in onCreateView.
     */
    public AddAppLockClickListener(AppLockAppListFragment appLockAppListFragment) {
        this.fragment = appLockAppListFragment;
    }

    @Override
    public final void onClick(View view) {
        AppLockAppListFragment appLockAppListFragment = this.fragment;
        Context context = appLockAppListFragment.getContext();
        appLockAppListFragment.startActivity(new Intent(context, AddAppLockActivity.class));
    }
}
