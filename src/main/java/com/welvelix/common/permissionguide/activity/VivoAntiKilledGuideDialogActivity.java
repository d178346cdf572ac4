/*
 * Shows a guide dialog that cannot be cancelled and explains how to keep the app from being
 * killed, then finishes its host activity once the dialog is dismissed. showGuideDialog shows
 * GuideDialog under the tag "HowToDoDialogFragment". onCreateDialog joins two fixed message
 * strings with an HTML break and binds a custom title layout from the shared app info.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.DialogHostActivity;

import com.welvelix.common.ui.dialog.BaseDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import guide.GuideAppearance;
import guide.PermissionGuideManager;

import app.permissionguide.dispatch.AntiKilledGuideBinder;

public class VivoAntiKilledGuideDialogActivity extends DialogHostActivity {
    @Override
    public final void showGuideDialog() {
        GuideDialog dialog = new GuideDialog();
        // With cancelable off, neither back nor outside touches close the dialog; the positive
        // button dismisses it, which leads to onDismiss.
        dialog.setCancelable(false);
        dialog.show(this, "HowToDoDialogFragment");
    }

    public static class GuideDialog extends BaseDialogFragment.ActivityDialogFragment {
        public static final int MODE = 0;
        @NonNull
        @Override
        public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            GuideAppearance appInfo = PermissionGuideManager.getInstance().getAppInfo();
            String message = getString(R.string.dialog_msg_vivo_how_to_anti_killed_1) + "<br>" +
                    getString(R.string.dialog_msg_vivo_how_to_anti_killed_2);

            BaseDialogFragment.ThinkDialogBuilder builder = new BaseDialogFragment.ThinkDialogBuilder(getContext());

            builder.titleLayoutResId = R.layout.dialog_title_anti_killed_vivo;
            // The title binder is built from the app info and the value 1, and pairs with the
            // custom title layout set just above.
            builder.titleViewBinder = new AntiKilledGuideBinder(appInfo, 1);
            builder.titleSize = BaseDialogFragment.TitleSize.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);

            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);

            // If the fragment is no longer attached, nothing is finished; otherwise the host
            // activity closes with the dialog.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
