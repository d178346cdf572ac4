/*
 * Shows a new-version prompt from a host activity: showGuideDialog puts up the fragment, whose
 * Update button sends the user to the app's store listing through openStorePage and whose Later
 * button only closes it. When the dialog is dismissed, the fragment finishes the host activity, so
 * the two end together. FlexibleUpdateByGpDialogActivity reuses the same fragment under its own
 * tag.
 */
package com.welvelix.common.appupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import base.DialogHostActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Tells the user a new version is out: Update opens the app's page in Google Play, and the
 * activity ends with the dialog.
 */
public class UpdateDialogActivity extends DialogHostActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public void showGuideDialog() {
        new UpdateDialogFragment().showSafely(this, "UpdateDialogFragment");
    }

    /** Opens the app's page in the store app, or in the browser without one. */
    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static class UpdateDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<UpdateDialogActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.th_title_new_version);
            builder.setMessage(R.string.th_msg_new_version);
            builder.setPositiveButton(R.string.th_update, (dialog, which) -> {
                // The fragment may already be detached when the click arrives, in which case
                // getActivity is null and nothing opens.
                Activity activity = getActivity();
                if (activity != null) {
                    openStorePage(activity);
                }
            }, true);
            builder.setNegativeButton(R.string.th_later, null);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Whether it is closed by a button or cancelled, the dialog ends here, and the host
            // activity is finished with it unless the fragment is already detached.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
