package com.applovin.impl;

import android.content.DialogInterface;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;
import fancy.lib.emptyfolder.ui.activity.sd.HowToEnableDocumentUIActivity;
import guide.StorageAccessHelper;
import java.util.HashSet;

/**
 * One dialog button listener shared by several screens; the type picks the case, and the target
 * must be the class that case casts it to.
 */
public final class k8_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int type;

    public k8_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 4: {
                // Backs up the chosen apps' APKs; on Android 11+ without all-files access that
                // screen opens first, and its result (request 1647) starts the backup.
                AppManagerActivity activity = (AppManagerActivity) ((AppManagerActivity.BackupConfirmDialogFragment) target).getActivity();
                if (activity != null) {
                    activity.pendingAction = new AppManagerActivity.PendingAction(null, new HashSet<>(activity.selectedApps));
                    if (permission.PermissionHelper.getType15State() == 1) {
                        activity.presenterHolder.getPresenter().backupApks(activity.selectedApps);
                    } else {
                        StorageAccessHelper.openManageStorageSettings(activity, 1647, true);
                    }
                }
                return;
            }
            case 5: {
                // Confirms uninstalling the chosen apps: the system is asked for each in turn.
                AppManagerActivity activity = (AppManagerActivity) ((AppManagerActivity.UninstallConfirmDialogFragment) target).getActivity();
                if (activity != null) {
                    activity.presenterHolder.getPresenter().uninstallApps(activity.selectedApps);
                }
                return;
            }
            case 6: {
                // Confirms deleting the whole clipboard history.
                ClipboardManagerActivity activity = ((ClipboardManagerActivity.ConfirmDeleteAllDialog) target).getHostActivity();
                if (activity != null) {
                    ((ClipboardManagerPresenter) activity.presenterHolder.getPresenter()).clearAllHistory();
                }
                return;
            }
            case 7: {
                // The MIUI explorer tip's got-it button; closing the dialog finishes its screen.
                HowToEnableDocumentUIActivity.EnableExplorerForMiuiDialogFragment fragment = (HowToEnableDocumentUIActivity.EnableExplorerForMiuiDialogFragment) target;
                fragment.dismissSafely(fragment.getActivity());
                return;
            }
            case 8: {
                // Celsius (row 0) is stored as 1, Fahrenheit (row 1) as 2; the list shows the new unit.
                fancy.lib.main.ui.activity.SettingsActivity activity = ((fancy.lib.main.ui.activity.SettingsActivity.TemperatureUnitDialog) target).getHostActivity();
                if (activity != null) {
                    app.core.AppPreferences.PREFS.putInt(activity, which + 1, "temperature_unit");
                    activity.setupGeneralList();
                }
                return;
            }
        }
    }
}
