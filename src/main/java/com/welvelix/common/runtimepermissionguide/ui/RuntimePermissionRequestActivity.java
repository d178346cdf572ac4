/*
 * Asks for runtime permissions on behalf of PermissionManager, which passes the permissions, an
 * optional title and the suggest and guide flags in the intent. onCreate either puts up the
 * suggest dialog first or asks at once; the system's answer comes back in
 * onRequestPermissionsResult, which collects the denials, may run the guide action and then calls
 * finishRequest. finishRequest reports the outcome to PermissionManager a single time, however
 * often it is reached, and closes the screen without animation.
 */
package com.welvelix.common.runtimepermissionguide.ui;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.actions.ActionRunnable2;
import app.dialog.ActionClickListener;
import app.dialog.DialogClickListener;
import logging.Logger2;
import permission.PermissionManager;

/**
 * The screen PermissionManager opens to ask for runtime permissions: optionally first a dialog
 * suggesting to grant them, then the system request; after a denial, optionally the guide to
 * the settings. It reports the outcome back to PermissionManager and closes.
 */
public class RuntimePermissionRequestActivity extends AppCompatActivity {
    public static final Logger2 LOG = Logger2.forClass(RuntimePermissionRequestActivity.class);
    private static final int REQUEST_CODE = 1;

    public String[] permissions;
    public int titleRes;
    public boolean guideIfDenied;
    /**
     * Set by the first finishRequest call, so a later call neither reports again nor finishes
     * again.
     */
    private boolean finished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(PermissionManager.EXTRA_PERMISSIONS);
        titleRes = getIntent().getIntExtra(PermissionManager.EXTRA_TITLE_RES, 0);
        guideIfDenied = getIntent().getBooleanExtra(PermissionManager.EXTRA_GUIDE_IF_DENIED, false);
        // With nothing to ask for, the request ends at once as not granted.
        if (permissions == null || permissions.length == 0) {
            finishRequest(false);
            return;
        }
        // After recreation, a suggest dialog that was showing comes back through the fragment
        // manager, so nothing is shown or asked again here.
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getBooleanExtra(PermissionManager.EXTRA_SUGGEST_DIALOG, false)) {
            new SuggestGrantRuntimePermissionDialogFragment().show(getSupportFragmentManager(), "SuggestGrantRuntimePermissionDialogFragment");
        } else {
            requestRuntimePermissions();
        }
    }

    public void requestRuntimePermissions() {
        LOG.debug("==> requestRuntimePermissions");
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < requested.length; i++) {
            // A permission without a matching result counts as denied: requested [A, B] with
            // results [GRANTED] gives denied [B].
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(requested[i]);
            }
        }
        // An empty result, which the system returns when the request is interrupted, is not
        // treated as granted.
        if (requested.length > 0 && denied.isEmpty()) {
            finishRequest(true);
            return;
        }
        if (guideIfDenied) {
            // The guide action receives this activity and the denied list, and it is run before
            // finishRequest closes the activity.
            new ActionRunnable2(13, this, denied).run();
        }
        finishRequest(false);
    }

    public void dismissDialogFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // dismissAllowingStateLoss works even after the state has been saved, when a plain dismiss
        // would throw.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public void finishRequest(boolean granted) {
        if (finished) {
            return;
        }
        finished = true;
        LOG.debug("==> finishRequest, granted: " + granted);
        PermissionManager.sendResult(this, granted);
        finish();
        // Passing 0, 0 turns off the closing transition, so the screen disappears without
        // animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Tells why the permissions are needed; Grant asks for them, Cancel ends the request denied.
     */
    public static class SuggestGrantRuntimePermissionDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            RuntimePermissionRequestActivity activity = (RuntimePermissionRequestActivity) requireActivity();
            // The dialog is not cancelable, so back presses and outside touches cannot close it;
            // the user must pick Grant or Cancel.
            setCancelable(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setMessage(R.string.msg_suggest_grant_runtime_permission)
                    .setPositiveButton(R.string.grant, new DialogClickListener(this, 0))
                    .setNegativeButton(android.R.string.cancel, new ActionClickListener(this, 0));
            // 0 is what the intent yields when no title resource was passed, and it means the
            // dialog has no title.
            if (activity.titleRes != 0) {
                builder.setTitle(activity.titleRes);
            }
            return builder.create();
        }
    }
}
