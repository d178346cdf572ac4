/*
 * Hosts a single dialog asking for notification access. showGuideDialog shows the fragment, and
 * the fragment's onDismiss finishes the hosting activity, so the screen lasts only as long as the
 * dialog does.
 */
package fancy.lib.common.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.ui2.ConfirmDialogClickListener;

import base.DialogHostActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Asks the user to grant notification access; confirming starts the grant. The screen closes with
 * the dialog.
 */
public class BindNotificationDialogActivity extends DialogHostActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void showGuideDialog() {
        new BindNotificationDialogFragment().showSafely(this, "BindNotificationDialogFragment");
    }

    public static class BindNotificationDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<BindNotificationDialogActivity> {
        /** Set once the user confirmed and the grant was requested. */
        public boolean confirmed;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.notification_permission);
            builder.setMessage(R.string.enable_notification_permission_desc);
            builder.setPositiveButton(R.string.grant, new ConfirmDialogClickListener(this, 4), true);
            // Cancel is given no listener of its own.
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // super runs first so the dialog fragment completes its own dismissal before the
            // activity is finished.
            super.onDismiss(dialog);
            Activity activity = getActivity();
            // getActivity returns null once the fragment is detached, and then there is nothing
            // left to close.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
