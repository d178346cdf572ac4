/*
 * Host activity that shows a one-button dialog explaining how to turn on the camera permission. It
 * finishes itself when the dialog goes away, so it lasts only as long as the dialog.
 */
package fancy.lib.applock.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import base.DialogHostActivity;

import listeners.DialogButtonClickListener;

public class EnableCameraPermissionTipDialogActivity extends DialogHostActivity {
    @Override
    public final void showGuideDialog() {
        new EnableCameraPermissionTipDialogFragment().showSafely(this, "EnableCameraPermissionTipDialogFragment");
    }

    public static class EnableCameraPermissionTipDialogFragment extends ThinkDialogFragment {
        public static final int DEFAULT_VALUE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.setMessage(R.string.dialog_message_enable_camera_permission);
            // The positive button uses the got_it label and is handled by
            // DialogButtonClickListener.
            builder.setPositiveButton(R.string.got_it, new DialogButtonClickListener(this, 3), true);
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
