/*
 * Guides the user on a settings screen by animating the switch they should turn on. show packs the
 * message, the option label and whether to offer Close into the intent, showGuideDialog hands
 * those extras to the fragment as arguments, and the fragment builds its view from them. The
 * switch starts off and flips on 800 ms after the dialog is built. Dismissing the dialog finishes
 * the host activity.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import base.DialogHostActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Shown over a settings screen: a message and the option to switch on there, drawn as a row whose
 * switch turns itself on.
 */
public class CommonAnimGuideEnableDialogActivity extends DialogHostActivity {
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_OPTION = "option";
    public static final String EXTRA_SHOW_CLOSE = "show_close";

    public static void show(Activity activity, boolean showClose, String message, String option) {
        Intent intent = new Intent(activity, CommonAnimGuideEnableDialogActivity.class);
        intent.putExtra(EXTRA_SHOW_CLOSE, showClose);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_OPTION, option);
        activity.startActivity(intent);
    }

    @Override
    public void showGuideDialog() {
        EnableDialogFragment dialog = new EnableDialogFragment();
        // With no extras, an empty bundle is passed so requireArguments in the fragment does not
        // throw; the texts then come out null and Close is not offered.
        dialog.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
        dialog.showSafely(this, "AnimGuideEnableDialogFragment");
    }

    public static class EnableDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<CommonAnimGuideEnableDialogActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = requireArguments();
            View view = View.inflate(getContext(), R.layout.dialog_anim_guide_enable, null);
            ((TextView) view.findViewById(R.id.tv_message)).setText(args.getString(EXTRA_MESSAGE));
            ((TextView) view.findViewById(R.id.tv_option)).setText(args.getString(EXTRA_OPTION));
            final CompoundButton toggle = view.findViewById(R.id.sw_option);
            // Reset to off first, so the delayed flip below shows as a change from off to on.
            toggle.setChecked(false);
            // The runnable is posted to the switch's own view queue and runs 800 ms later, turning
            // the switch on as a hint of what the user should do.
            toggle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggle.setChecked(true);
                }
            }, 800);
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.customView = view;
            builder.setPositiveButton(R.string.got_it, null, true);
            // getBoolean defaults to false, so the Close button appears only when the caller asked
            // for it with showClose set to true.
            if (args.getBoolean(EXTRA_SHOW_CLOSE)) {
                builder.setNegativeButton(R.string.close, null);
            }
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            // getActivity is null once the fragment is detached; otherwise the host activity
            // closes together with its dialog.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
