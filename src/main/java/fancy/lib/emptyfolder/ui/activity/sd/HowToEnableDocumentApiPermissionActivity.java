/*
 * Shows a guide dialog that explains how to make the SD card writable, then closes this activity
 * once the dialog goes away. onCreate adds the dialog fragment only when there is no saved state,
 * and the fragment's onDismiss finishes the activity, so the screen lasts as long as the dialog
 * does. The dialog builds its body from a custom layout: a guide image picked by device ROM and a
 * message that names the app.
 */
package fancy.lib.emptyfolder.ui.activity.sd;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import baseactivity.ThinkActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import romutils.EmuiUtils;
import romutils.SamsungUtils;

import utils.ScreenUtils;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class HowToEnableDocumentApiPermissionActivity extends ThinkActivity {

    public static class RequestSdcardPermissionDialogFragment extends ThinkDialogFragment {
        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.dialog_title_make_sdcard_writable);
            builder.positiveButtonText = getString(R.string.got_it);
            builder.positiveButtonListener = null;
            builder.hasPositiveButton = true;
            // The guide image is picked in this order: EMUI, then an OPPO ROM (a non-empty
            // ro.build.version.opporom property), then Samsung, else the generic image. A device
            // that matches more than one check gets the first match.
            View inflate = View.inflate(getActivity(), R.layout.dialog_grant_sdcard_write_permission, null);
            // The guide image matches the ROM of the device.
            ((ImageView) inflate.findViewById(R.id.iv_image)).setImageResource(EmuiUtils.isEmui() ? R.drawable.img_sdcard_grant_permission_emui_v5_en : TextUtils.isEmpty(ScreenUtils.getSystemProperty("ro.build.version.opporom")) ^ true ? R.drawable.img_sdcard_grant_permission_oppo_v3_1_en : SamsungUtils.isSamsung() ? R.drawable.img_sdcard_grant_permission_samsung_v7_0_en : R.drawable.img_sdcard_grant_permission_v7_0_en);
            ((TextView) inflate.findViewById(R.id.tv_message)).setText(getString(R.string.msg_request_sdcard_permission, getString(R.string.app_name)));
            builder.customView = inflate;
            Dialog dialog = builder.create();
            // Back presses and outside taps do not dismiss the dialog, so the positive button is
            // the way to close it and, through onDismiss, the activity.
            dialog.setCancelable(false);
            return dialog;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // After a recreate, the fragment manager restores the dialog itself, so adding it again
        // would show two.
        if (bundle == null) {
            RequestSdcardPermissionDialogFragment requestSdcardPermissionDialogFragment = new RequestSdcardPermissionDialogFragment();
            requestSdcardPermissionDialogFragment.setArguments(new Bundle());
            requestSdcardPermissionDialogFragment.setCancelable(false);
            requestSdcardPermissionDialogFragment.show(getSupportFragmentManager(), "RequestSdcardPermissionDialogFragment");
        }
    }
}
