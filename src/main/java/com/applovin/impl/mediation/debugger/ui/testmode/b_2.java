package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.core.FeatureGates;

import app.brinelia.RecentAppLaunchFragment;
import cache.AppStorageSizeCache;

import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.AppLockSettingsActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import featurecontrol.FeatureConfigManager;

/**
 * One click listener shared by several screens; the type picks the case, and the target must be
 * the class that case casts it to. Title bar back buttons go through the screen's own back
 * handling.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public b_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 5: {
                // The agreement is accepted: it is kept, and the antivirus goes on to its scan.
                Activity activity = (Activity) target;
                app.core.AppPreferences.PREFS.putBoolean(activity, "is_agreement_agreed", true);
                activity.startActivity(new Intent(activity, fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity.class));
                activity.finish();
                return;
            }
            case 8: {
                // Opens the screen and guide of the phone maker's util that let app lock show over
                // other apps.
                AppLockMainActivity.GrantFloatWindowDialogFragment dialog = (AppLockMainActivity.GrantFloatWindowDialogFragment) target;
                Activity activity = dialog.getActivity();
                dialog.dismiss();
                if (activity != null) {
                    ((AppLockMainActivity) activity).passLockForNextStop = true;
                    if (FeatureGates.config1 == null) {
                        FeatureGates.config1 = FeatureConfigManager.getInstance().getConfig(1);
                    }
                    FeatureGates.config1.requestBinding(activity);
                }
                return;
            }
            case 9: {
                // The PIN choice of the lock type dialog.
                AppLockSettingsActivity.ChooseLockTypeDialogFragment dialog = (AppLockSettingsActivity.ChooseLockTypeDialogFragment) target;
                dialog.dismiss();
                AppLockSettingsActivity activity = (AppLockSettingsActivity) dialog.getActivity();
                if (activity != null) {
                    AppLockSettingsActivity.startLockSetup(activity, 2);
                }
                return;
            }
            case 12: {
                // The uninstall button asks first, with the count of the chosen apps and the
                // space their known sizes free.
                AppManagerActivity activity = (AppManagerActivity) target;
                long size = 0;
                for (String packageName : activity.selectedApps) {
                    size += Math.max(0, AppStorageSizeCache.getInstance().getSize(packageName));
                }
                Bundle args = new Bundle();
                args.putInt("UNINSTALL_APPS_COUNT", activity.selectedApps.size());
                args.putLong("FREE_UP_SPACE_SIZE", size);
                AppManagerActivity.UninstallConfirmDialogFragment dialog = new AppManagerActivity.UninstallConfirmDialogFragment();
                dialog.setArguments(args);
                dialog.showSafely(activity, "UninstallConfirmDialogFragment");
                return;
            }
            case 13: {
                Activity activity = ((Fragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 16:
                // The device status storage card's check opens the system's storage settings.
                ((Activity) target).startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
                return;
            case 17:
            case 21:
            case 25:
                ((Activity) target).onBackPressed();
                return;
            case 18: {
                // The junk clean's grant button opens the all-files access setting.
                fancy.lib.junkclean.ui.activity.ScanJunkActivity.AllFilesAccessDialog dialog = (fancy.lib.junkclean.ui.activity.ScanJunkActivity.AllFilesAccessDialog) target;
                Activity activity = dialog.getActivity();
                dialog.dismissSafely(dialog.getActivity());
                if (activity != null) {
                    permission.PermissionHelper.openAllFilesAccessSettings(activity, true);
                }
                return;
            }
            case 24:
                new NetworkTrafficMainActivity.SortTypeDialog().showSafely((NetworkTrafficMainActivity) target, "SortTypeDialog");
                return;
            case 28:
                // Shows background launches.
                ((RecentAppLaunchFragment) target).applyFilter(2);
                return;
        }
    }
}
