/*
 * Lists the runtime permissions the user refused and points to the app's settings page. The
 * permission names arrive in the intent as a serializable list; getDeniedPermissionNames turns
 * each into its system label, and the fragment places the joined labels and the app name into the
 * message. Settings opens the app's details screen, and any dismissal finishes the activity.
 */
package com.welvelix.common.runtimepermissionguide.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import base.DialogHostActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Shown after the user denied runtime permissions: names them and opens the app's settings page,
 * where they can still be granted.
 */
public class RuntimePermissionGuideActivity extends DialogHostActivity {
    public static final String EXTRA_PERMISSION_GROUPS = "permission_groups";

    @Override
    public void showGuideDialog() {
        new GuideDialogFragment().showSafely(this, "RuntimePermissionGuideDialogFragment");
    }

    // The names the system shows for the denied permissions, one a line
    public final String getDeniedPermissionNames() {
        // The extra is read as a list of any element type, and each element is turned into a
        // string with String.valueOf; a missing list yields an empty string.
        List<?> permissions = (List<?>) getIntent().getSerializableExtra(EXTRA_PERMISSION_GROUPS);
        ArrayList<String> names = new ArrayList<>();
        if (permissions != null) {
            PackageManager packageManager = getPackageManager();
            for (Object permission : permissions) {
                try {
                    // The label comes from the permission's system info; a name the package
                    // manager does not know throws NameNotFoundException, and the raw name is
                    // shown instead. Example: one known and one unknown name give "<its
                    // label>\n<the other name>".
                    names.add(packageManager.getPermissionInfo(String.valueOf(permission), 0).loadLabel(packageManager).toString());
                } catch (PackageManager.NameNotFoundException e) {
                    names.add(String.valueOf(permission));
                }
            }
        }
        return TextUtils.join("\n", names);
    }

    public static class GuideDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<RuntimePermissionGuideActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The fragment is shown by RuntimePermissionGuideActivity, and this cast relies on
            // that host.
            RuntimePermissionGuideActivity activity = (RuntimePermissionGuideActivity) requireActivity();
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_runtime_permission_guide);
            builder.message = getString(R.string.dialog_msg_runtime_permission_guide, getString(R.string.app_name), activity.getDeniedPermissionNames());
            builder.setPositiveButton(R.string.settings, (dialog, which) -> {
                // The "package" URI with this app's name selects this app's details page, where
                // its permissions can be switched on.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }, true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                // The activity is finished with the dialog unless the fragment is already
                // detached.
                activity.finish();
            }
        }
    }
}
