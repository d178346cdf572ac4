/*
 * Opens a dialog activity telling the user what to do on the screen just opened. showGuide and
 * showTip both start it through start, which handles contexts that are not activities;
 * showGuideDialog then copies the guide number and the tip from the intent into the fragment's
 * arguments. The fragment shows the tip if one came, otherwise the standard permission text with
 * an app name filled in, and finishes the activity when the dialog is dismissed.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import base.DialogHostActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import guide.GuideAppearance;
import guide.PermissionGuideManager;

/**
 * Shown over a settings screen the app has just opened: a dialog telling the user what to turn
 * on there. The guide number ("SayWhat") names the permission; a tip replaces the standard text.
 */
public class CommonGuideDialogActivity extends DialogHostActivity {
    public static final String EXTRA_GUIDE_TYPE = "SayWhat";
    public static final String EXTRA_TIP = "tip";

    public static void showGuide(int type, Context context) {
        Intent intent = new Intent(context, CommonGuideDialogActivity.class);
        intent.putExtra(EXTRA_GUIDE_TYPE, type);
        start(context, intent);
    }

    public static void showTip(Context context, String tip) {
        Intent intent = new Intent(context, CommonGuideDialogActivity.class);
        intent.putExtra(EXTRA_TIP, tip);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not itself an activity, such as a service or the application; without it
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void showGuideDialog() {
        GuideDialogFragment dialog = new GuideDialogFragment();
        Bundle args = new Bundle();
        // An intent without the extra gives guide number 0; a tip that was not sent is stored as
        // null, which the fragment reads as a request for the standard text.
        args.putInt(EXTRA_GUIDE_TYPE, getIntent().getIntExtra(EXTRA_GUIDE_TYPE, 0));
        args.putString(EXTRA_TIP, getIntent().getStringExtra(EXTRA_TIP));
        dialog.setArguments(args);
        dialog.showSafely(this, "CommonGuideDialogFragment");
    }

    public static class GuideDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<CommonGuideDialogActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String message = requireArguments().getString(EXTRA_TIP);
            // Example: showTip(context, "Turn on X") shows exactly that text, while showGuide
            // leaves the tip null, so the standard message is built here.
            if (message == null) {
                GuideAppearance appearance = PermissionGuideManager.getInstance().getAppInfo();
                // The app name comes from the guide manager's appearance when it has one, and from
                // this app's own name resource otherwise.
                String appName = appearance != null ? appearance.getAppName() : getString(R.string.app_name);
                message = getString(R.string.dialog_msg_common_permission_guide, appName);
            }
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.message = message;
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            // A detached fragment has no host to finish; otherwise closing the dialog by any route
            // also closes the activity.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
