/*
 * Builds the confirmation dialog shown from RealtimeVirusDetectedActivity. It uses the confirm
 * title and the confirm-disable-antivirus message, and offers two buttons: Continue and Disable.
 */
package app.antivirus.ui;

import android.app.Dialog;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import listeners.DialogButtonClickListener;

public class DisableAntivirusConfirmDialog extends ThinkDialogFragment.ActivityDialogFragment<RealtimeVirusDetectedActivity> {
    /**
     * DisableAntivirusContinueListener reads this constant when the Continue button is clicked.
     */
    public static final int VALUE = 0;
    public static final int DEFAULT_REQUEST = 0;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
        builder.setTitle(R.string.confirm);
        builder.setMessage(R.string.dialog_content_confirm_disable_antivirus);
        builder.setPositiveButton(R.string.th_continue, new DisableAntivirusContinueListener(), true);
        // Disable is the negative button. Its click goes to DialogButtonClickListener, together
        // with this fragment and the code 2.
        builder.setNegativeButton(R.string.disable, new DialogButtonClickListener(this, 2));
        return builder.create();
    }
}
