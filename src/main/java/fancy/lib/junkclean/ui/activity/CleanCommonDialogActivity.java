/*
 * Opens a dialog fragment that carries this activity's extras as its arguments. The screen
 * finishes whenever the dialog is closed, by its OK button or by cancelling.
 */
package fancy.lib.junkclean.ui.activity;

import android.app.Dialog;
import android.os.Bundle;

import baseactivity.ThinkActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Shows a junk clean message (extras "title" and "message") as a dialog over whatever is on
 * screen; closing the dialog closes this screen.
 */
public class CleanCommonDialogActivity extends ThinkActivity {

    public static class CommonDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<CleanCommonDialogActivity> {
        public static final int defaultValue = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            Bundle args = getArguments();
            // Started without extras, getExtras gives null and the dialog shows no title or
            // message.
            builder.title = args == null ? null : args.getString("title");
            builder.message = args == null ? null : args.getString("message");
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }, true);
            return builder.create();
        }

        /**
         * Back or a tap outside cancels rather than pressing OK; finishing here as well keeps an
         * empty screen from being left behind.
         */
        @Override
        public final void onCancel(android.content.DialogInterface dialog) {
            super.onCancel(dialog);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a recreation the fragment manager brings back the shown
        // dialog.
        if (savedInstanceState == null) {
            CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.setArguments(getIntent().getExtras());
            fragment.showSafely(this, "CommonDialogFragment");
        }
    }
}
