/*
 * Click listener that selects the stored package through the app manager's presenter and then
 * dismisses the app info dialog. The presenter is fetched from presenterHolder at click time
 * rather than at construction, so the call reaches whichever presenter the holder has when the
 * user taps.
 */
package app.manager;

import android.view.View;

import contract.IAppManagerPresenter;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

public final class PackageSelectClickListener implements View.OnClickListener {
    public final AppManagerActivity.AppInfoDialogFragment dialog;
    public final AppManagerActivity activity;
    public final String packageName;

    public PackageSelectClickListener(AppManagerActivity.AppInfoDialogFragment dialog, AppManagerActivity appManagerActivity, String packageName) {
        this.dialog = dialog;
        this.activity = appManagerActivity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        int def = AppManagerActivity.AppInfoDialogFragment.DEFAULT_INT;
        AppManagerActivity.AppInfoDialogFragment dialog = this.dialog;
        dialog.getClass();
        ((IAppManagerPresenter) this.activity.presenterHolder.getPresenter()).selectPackage(this.packageName);
        dialog.dismiss();
    }
}
