/*
 * Click listener that passes the stored package name to the activity's uninstallApp and then
 * dismisses the app info dialog it belongs to. All three references are fixed at construction, so
 * each instance serves a single package and dialog.
 */
package app.manager;

import android.view.View;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

public final class PackageOpenClickListener implements View.OnClickListener {
    public final AppManagerActivity.AppInfoDialogFragment dialog;
    public final AppManagerActivity activity;
    public final String packageName;

    public PackageOpenClickListener(AppManagerActivity.AppInfoDialogFragment dialog, AppManagerActivity appManagerActivity, String packageName) {
        this.dialog = dialog;
        this.activity = appManagerActivity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        int def = AppManagerActivity.AppInfoDialogFragment.DEFAULT_INT;
        AppManagerActivity.AppInfoDialogFragment dialog = this.dialog;
        dialog.getClass();
        this.activity.uninstallApp(this.packageName);
        dialog.dismiss();
    }
}
