/*
 * On a click, starts the app permissions screen with the sheet's app name and package as extras,
 * then dismisses the sheet.
 */
package handler;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;

/** Opens the permissions of the app of a sheet and closes the sheet. */
public final class CheckPermissionsClickListener implements View.OnClickListener {
    public final DialogFragment sheet;
    public final FragmentActivity activity;
    public final String appName;
    public final String packageName;
    public final int kind;

    public CheckPermissionsClickListener(DialogFragment sheet, FragmentActivity activity, String appName, String packageName, int kind) {
        this.sheet = sheet;
        this.activity = activity;
        this.appName = appName;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, AppPermissionsActivity.class);
        intent.putExtra("app_name", appName);
        intent.putExtra("package_name", packageName);
        activity.startActivity(intent);
        // Allowing state loss lets the click close the sheet even after the activity has saved its
        // state, instead of throwing.
        sheet.dismissAllowingStateLoss();
    }
}
