/*
 * Routes one view click to one of three actions chosen by the integer action, casting owner,
 * target and extra to types that depend on it. Action 0 swaps a backup APK's action dialog for a
 * delete-confirmation dialog. Action 1 opens the system app-details settings page for a package
 * and closes the info dialog. Any other value either toggles a junk category's checkbox in a junk
 * list adapter or, while the usage-access hint is showing, asks for usage access. Callers must
 * pass objects of the types each branch casts to, or onClick throws ClassCastException.
 */
package app.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import logging.Logger2;

import com.welvelix.common.ui.view.PartialCheckBox;

import fancy.lib.appmanager.model.BackupApk;
import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.junkclean.ui.activity.CacheSizeListener;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;

import junkmodel.JunkCategory;
import adapter.JunkAdapter;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Their runtime types depend on action. For 0 they are a backup-actions dialog, a BackupApk
     * and the backup activity. For 1 they are an info dialog, the app manager activity and a
     * package name. Otherwise they are a JunkAdapter, one of its category holders and a
     * JunkCategory.
     */
    public final Object owner, target, extra;

    public ActionClickListener(Object owner, Object target, Object extra, int action) {
        this.action = action;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AppBackupManagerActivity.BackupApkActionsDialogFragment fragment = (AppBackupManagerActivity.BackupApkActionsDialogFragment) owner;
                BackupApk apk = (BackupApk) target;
                AppBackupManagerActivity activity = (AppBackupManagerActivity) extra;
                int i = AppBackupManagerActivity.BackupApkActionsDialogFragment.DEFAULT_INT;
                fragment.getClass();
                // The confirm dialog is shown with the activity as host and the tag
                // delete_confirm_dialog before the actions dialog is dismissed.
                AppBackupManagerActivity.DeleteConfirmDialogFragment.newInstance(apk).showSafely(activity, "delete_confirm_dialog");
                fragment.dismiss();
                return;
            case 1:
                AppManagerActivity.AppInfoDialogFragment fragment1 = (AppManagerActivity.AppInfoDialogFragment) owner;
                AppManagerActivity appManagerActivity = (AppManagerActivity) target;
                String packageName1 = (String) extra;
                int def = AppManagerActivity.AppInfoDialogFragment.DEFAULT_INT;
                fragment1.getClass();
                appManagerActivity.getClass();
                // The package-scheme URI built from packageName1, e.g. package:com.example.app,
                // tells the settings screen which app to show.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName1, null));
                intent.addCategory("android.intent.category.DEFAULT");
                appManagerActivity.startActivity(intent);
                fragment1.dismiss();
                return;
            default:
                JunkAdapter adapter = (JunkAdapter) owner;
                JunkAdapter.CategoryViewHolder holder = (JunkAdapter.CategoryViewHolder) target;
                JunkCategory category = (JunkCategory) extra;
                Logger2 logger2 = JunkAdapter.LOG;
                adapter.getClass();
                // A visible hint means usage access is missing, so ask for it instead of toggling
                if (holder.usageAccessHint.getVisibility() == View.VISIBLE) {
                    int id = category.category;
                    JunkAdapter.SelectionListener listener = adapter.selectionListener;
                    // With no selection listener, nothing is shown and the click ends at the final
                    // return.
                    if (listener != null) {
                        // The listener is cast to CacheSizeListener to reach its activity, which
                        // hosts the usage-access dialog.
                        CacheSizeListener cacheListener = (CacheSizeListener) listener;
                        ScanJunkActivity.UsageAccessDialog.newInstance(false).showSafely(cacheListener.activity, "AskForUsageAccessDialogFragment");
                        return;
                    }
                } else {
                    android.widget.CheckBox checkBox = holder.checkBox;
                    // A checked box is unchecked, and so is the category.
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                        // The checkbox view is updated first and then the adapter's category
                        // state, so both agree once the click is handled.
                        adapter.setCategoryChecked(category, false);
                        return;
                    }
                    // An unchecked box is checked, and so is the category.
                    checkBox.setChecked(true);
                    adapter.setCategoryChecked(category, true);
                    return;
                }
                return;
        }
    }
}
