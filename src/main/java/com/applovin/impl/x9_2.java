/*
 * Wraps the stored package name in a one-element list and asks the app lock manager to lock it.
 * The "app locked" toast shows only when the returned count is above zero. The dialog is dismissed
 * in every case, whether or not anything was locked.
 */
package com.applovin.impl;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.lock.AppLockManager;
import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

/**
 * The "lock" button of the recommend-to-lock dialog: locks the package and closes the dialog.
 */
public final class x9_2 implements View.OnClickListener {
    public final DialogFragment dialog;
    public final String packageName;
    public final Context context;
    public final int kind;

    public x9_2(DialogFragment dialog, String packageName, Context context, int kind) {
        this.dialog = dialog;
        this.packageName = packageName;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> packages = new ArrayList<>();
        packages.add(packageName);
        if (AppLockManager.getInstance(context).lockApps(packages) > 0) {
            Toast.makeText(context, R.string.toast_app_locked, Toast.LENGTH_SHORT).show();
        }
        // Dismissing with state loss allowed lets the close go through even after the host has
        // saved its state, where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
    }
}
