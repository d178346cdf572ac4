package com.applovin.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;

/**
 * One dialog button listener shared by several screens; the type picks the case, and the target
 * must be the class that case casts it to.
 */
public final class l8_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int type;

    public l8_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 4:
                // OK on app lock's usage-access request: the settings page opens with its guide.
                app.core.FeatureGates.showUsageRequest((app.permission.ui.BaseActivity) ((fancy.lib.applock.ui.activity.AppLockMainActivity.GrantUsageAccessDialogFragment) target).getActivity());
                return;
            case 5: {
                // "Check" on the backup result opens the backup manager, which lists the APKs.
                Activity activity = ((AppManagerActivity.BackupResultDialogFragment) target).getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, AppBackupManagerActivity.class));
                }
                return;
            }
            case 6:
                // The edit dialog's cancel button: closes the dialog, the clip stays as it was.
                ((ThinkDialogFragment) target).dismissAllowingStateLoss();
                return;
        }
    }
}
