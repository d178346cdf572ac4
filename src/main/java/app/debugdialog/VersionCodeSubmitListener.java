/*
 * Checks the text typed into the version-code dialog when its positive button is pressed. Text
 * that parses as an int is stored under "fresh_install_version_code" in the "main" preferences,
 * the owning MiscInfoDebugActivity rebuilds its info list, and the dialog closes. Empty or
 * non-numeric text shakes the field and leaves the dialog open for another try.
 * VersionDialogShowListener puts this listener on the button once the dialog is shown.
 */
package app.debugdialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.emoji2.text.i_2;

import com.rengwuxian.materialedittext.MaterialEditText;

import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;
import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity.UpdateVersionCodeDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class VersionCodeSubmitListener implements View.OnClickListener {
    public final UpdateVersionCodeDialogFragment fragment;
    public final MaterialEditText input;
    public final AlertDialog dialog;

    public VersionCodeSubmitListener(AlertDialog dialog, MaterialEditText input, UpdateVersionCodeDialogFragment fragment) {
        this.fragment = fragment;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog1 = this.dialog;
        int defaultValue = UpdateVersionCodeDialogFragment.DEFAULT_VALUE;
        UpdateVersionCodeDialogFragment fragment = this.fragment;
        MaterialEditText input1 = this.input;
        String versionCode = input1.getText().toString();
        // Empty text is rejected before parsing, with the same shake as a parse failure.
        if (TextUtils.isEmpty(versionCode)) {
            input1.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake));
        } else {
            i_2.i("version code: ", versionCode, MiscInfoDebugActivity.logger);
            try {
                // "42" stores 42, while "4a" or a number beyond the int range throws
                // NumberFormatException and goes to the shake below, so nothing is written.
                int version = Integer.parseInt(versionCode);
                SharedPreferences preferences = fragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit;
                // With no preferences object nothing is saved, yet the list still refreshes and
                // the dialog still closes.
                if (preferences == null) {
                    edit = null;
                } else {
                    edit = preferences.edit();
                }

                if (edit != null) {
                    edit.putInt("fresh_install_version_code", version);
                    // apply writes to disk in the background, but the in-memory preferences
                    // already hold the value when the list is rebuilt.
                    edit.apply();
                }

                ((MiscInfoDebugActivity) fragment.getActivity()).populateInfoList();
                // The cast above requires the fragment's activity to be a MiscInfoDebugActivity.
                // Dismissing only here, after a good parse, is what keeps the dialog open on bad
                // input.
                dialog1.dismiss();
            } catch (NumberFormatException e) {
                input1.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake));
            }
        }
    }
}
