/*
 * Shows a fixed how-to dialog, with its title and message taken from resources and a single Got it
 * button. showGuideDialog puts the fragment up, and closing the dialog by any route finishes the
 * host activity.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import base.DialogHostActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Shown over the system folder picker: tells the user to pick the Android/data folder and allow
 * access to it.
 */
public class DataDocumentGuideDialogActivity extends DialogHostActivity {

    @Override
    public void showGuideDialog() {
        new GuideDialogFragment().showSafely(this, "DataDocumentGuideDialogFragment");
    }

    public static class GuideDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<DataDocumentGuideDialogActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.setMessage(R.string.th_msg_data_document_guide);
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            // getActivity is null once the fragment is detached, and then there is no host left to
            // finish.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
