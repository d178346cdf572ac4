/*
 * Shows a dialog that explains how to enable the file explorer on MIUI, then finishes this
 * activity once the dialog is dismissed. onCreate adds the fragment only on first creation. The
 * fragment's onDismiss closes the host, whichever button or action ended the dialog.
 */
package fancy.lib.emptyfolder.ui.activity.sd;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import baseactivity.ThinkActivity;

import com.applovin.impl.k8_2;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class HowToEnableDocumentUIActivity extends ThinkActivity {

    public static class EnableExplorerForMiuiDialogFragment extends ThinkDialogFragment {

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
            // getActivity() is null once the fragment is detached; otherwise dismissing the dialog
            // ends the host activity.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.dialog_title_enable_explorer_for_miui);
            builder.setMessage(R.string.dialog_msg_enable_explorer_for_miui);
            builder.positiveButtonText = getString(R.string.got_it);
            // The positive button runs a k8_2 listener built from this fragment and the value 7.
            builder.positiveButtonListener = new k8_2(this, 7);
            builder.hasPositiveButton = true;
            // The cancel button has no listener of its own, so it only closes the dialog, and
            // onDismiss then finishes the activity.
            builder.setNegativeButton(R.string.cancel, null);
            // No setCancelable call is made here, so back and outside taps use the dialog's
            // default behaviour.
            return builder.create();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs only on first creation; on a recreate with saved state the fragment manager
        // restores the dialog.
        if (bundle != null) {
            return;
        }
        EnableExplorerForMiuiDialogFragment enableExplorerForMiuiDialogFragment = new EnableExplorerForMiuiDialogFragment();
        Bundle arguments = new Bundle();
        enableExplorerForMiuiDialogFragment.setArguments(arguments);
        enableExplorerForMiuiDialogFragment.showSafely(this, "EnableExplorerForMiuiDialogFragment");
    }
}
