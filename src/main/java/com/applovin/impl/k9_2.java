package com.applovin.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.brinelia.RecentAppLaunchFragment;
import app.clipboard.ClipboardMonitor;

import browsercontract.ManageTabContract;

import com.welvelix.common.ui.dialog.BaseRateStarsDialogFragment;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;
import fancy.lib.application.ApplicationDelegateManager;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import fancy.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;
import fancy.lib.main.ui.activity.InitEngineActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

/**
 * One click listener shared by several screens. The type picks the case; the target must be the
 * class that case casts it to.
 */
public final class k9_2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public k9_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 4:
                // The rating dialog's close button.
                ((BaseRateStarsDialogFragment) target).dismiss();
                return;
            case 7:
                // Back goes through the screen's own back handling, which asks before leaving a
                // running scan.
                ((AntivirusMainActivity) target).onBackPressed();
                return;
            case 11:
                ScanBigFilesActivity.FilterDialog.newInstance(2).showSafely((ScanBigFilesActivity) target, "TypeFilterDialogFragment");
                return;
            case 12: {
                ClipboardManagerActivity activity = (ClipboardManagerActivity) target;
                activity.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE).edit()
                        .putBoolean("clipboard_manager_enabled", true).apply();
                ClipboardMonitor.getInstance(activity).startMonitoring();
                activity.enableLayout.setVisibility(View.GONE);
                return;
            }
            case 13: {
                // "Not now" declines like a cancel does, then closes the dialog.
                EmptyFolderSettingsActivity.GrantPermissionDialog dialog = (EmptyFolderSettingsActivity.GrantPermissionDialog) target;
                dialog.disableAndroidFolderScan();
                dialog.dismiss();
                return;
            }
            case 16:
                // The share dialog's close button; its dismissal finishes the host screen.
                ((androidx.fragment.app.DialogFragment) target).dismiss();
                return;
            case 18: {
                // Starts the app once the engine has finished preparing.
                InitEngineActivity activity = (InitEngineActivity) target;
                if (activity.startButton.getProgress() >= 100 && !activity.isFinishing()) {
                    activity.startActivity(new Intent(activity, ApplicationDelegateManager.instance.config.mainActivityClass));
                    activity.finish();
                }
                return;
            }
            case 21:
                // Opens the system page where usage access is granted.
                ((Activity) target).startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                return;
            case 22: {
                Activity activity = ((Fragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 23:
                // Shows all launches.
                ((RecentAppLaunchFragment) target).applyFilter(0);
                return;
            case 26: {
                WebBrowserManageTabActivity.ConfirmCloseAllTabsSheet sheet = (WebBrowserManageTabActivity.ConfirmCloseAllTabsSheet) target;
                WebBrowserManageTabActivity activity = (WebBrowserManageTabActivity) sheet.getActivity();
                if (activity != null) {
                    ((ManageTabContract) activity.presenterHolder.getPresenter()).clearTabs();
                }
                sheet.dismiss();
                return;
            }
            case 8:
            case 9:
            case 14:
            case 19:
            case 28:
                // Title bar back buttons go through the screen's own back handling.
                ((Activity) target).onBackPressed();
                return;
            default:
                // The close buttons of the other screens (6, 15).
                ((Activity) target).finish();
        }
    }
}
