/*
 * Handles two dialog clicks chosen by action. Action 0 opens the antivirus apps screen for the
 * package name in extra and dismisses the app info dialog. Any other value checks the text typed
 * into an edit field against a fixed hash. On a match, it records a flag in the main preferences,
 * opens the developer screen, dismisses the alert and finishes the hosting activity. Otherwise it
 * plays a shake animation on the field.
 */
package app.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import logging.Logger2;

import com.rengwuxian.materialedittext.MaterialEditText;

import fancy.lib.antivirus.ui.activity.AntivirusAppsActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.main.ui.activity.AboutActivity;
import fancy.lib.main.ui.activity.developer.DeveloperActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import core.AppLockConstants;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final DialogFragment host;
    /**
     * Typed as KeyEvent.Callback so it can hold either the app manager activity (action 0) or the
     * edit text (other actions), since both implement it.
     */
    public final KeyEvent.Callback view;
    public final Object extra;

    public MultiActionClickListener(DialogFragment fm, KeyEvent.Callback v, Object data, int action) {
        this.action = action;
        this.host = fm;
        this.view = v;
        this.extra = data;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AppManagerActivity.AppInfoDialogFragment dialog = (AppManagerActivity.AppInfoDialogFragment) host;
                AppManagerActivity activity = (AppManagerActivity) this.view;
                String name = (String) extra;
                int i = AppManagerActivity.AppInfoDialogFragment.DEFAULT_INT;
                dialog.getClass();
                activity.getClass();
                Logger2 logger = AntivirusAppsActivity.logger;
                Intent intent = new Intent(activity, AntivirusAppsActivity.class);
                intent.putExtra("avsa://package_name", name);
                activity.startActivity(intent);
                dialog.dismiss();
                return;
            default:
                AboutActivity.OpenDoorDialog doorDialog = (AboutActivity.OpenDoorDialog) host;
                MaterialEditText editText = (MaterialEditText) this.view;
                AlertDialog alert = (AlertDialog) extra;
                int i1 = AboutActivity.OpenDoorDialog.ZERO;
                doorDialog.getClass();
                String input = editText.getText().toString();
                // Opens the developer screen only when the hash of the input matches
                if (!TextUtils.isEmpty(input) && AppLockConstants.hash(input).equals("D2145DBF69B4138D5909B1339BE6DEB3CB984DD881E5730A9597D6668436216208411595")) {
                    // The developer_door_opened flag goes into the private main preferences, and
                    // apply writes it asynchronously. A null preferences object or editor skips
                    // the write without stopping navigation.
                    SharedPreferences sharedPreferences = doorDialog.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (edit != null) {
                        edit.putBoolean("developer_door_opened", true);
                        edit.apply();
                    }
                    Intent developerIntent = new Intent(doorDialog.getActivity(), DeveloperActivity.class);
                    // The developer screen is started before the alert is dismissed and the
                    // hosting activity is finished, which removes that activity from the back
                    // stack.
                    doorDialog.startActivity(developerIntent);
                    alert.dismiss();
                    doorDialog.getActivity().finish();
                    return;
                }
                // An empty or non-matching entry leaves the dialog open and only shakes the field.
                editText.startAnimation(AnimationUtils.loadAnimation(doorDialog.getActivity(), R.anim.shake));
                return;
        }
    }
}
