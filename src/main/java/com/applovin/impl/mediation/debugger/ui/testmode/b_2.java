package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.brinelia.RecentAppLaunchFragment;

import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.AppLockSettingsActivity;
import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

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
            case 8: {
                // Opens the setting that lets app lock show over other apps.
                AppLockMainActivity.GrantFloatWindowDialogFragment dialog = (AppLockMainActivity.GrantFloatWindowDialogFragment) target;
                Activity activity = dialog.getActivity();
                dialog.dismiss();
                if (activity != null) {
                    ((AppLockMainActivity) activity).passLockForNextStop = true;
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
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
