/*
 * Shows a guide dialog that cannot be cancelled and explains how to keep the app from being
 * killed, then finishes the host activity once the dialog is dismissed. showGuideDialog creates
 * GuideDialog and shows it under the tag "HowToDoDialogFragment". onCreateDialog reads the app
 * name from PermissionGuideManager's app info and places it in both message strings, and onDismiss
 * closes the activity.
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

import app.callback.CallbackAdapter;

import com.welvelix.common.ui.dialog.BaseDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import guide.GuideAppearance;
import guide.PermissionGuideManager;

public class MeizuAntiKilledGuideDialogActivity extends DialogHostActivity {


    @Override
    public final void showGuideDialog() {
        GuideDialog guideDialog = new GuideDialog();
        guideDialog.setCancelable(false);
        guideDialog.show(this, "HowToDoDialogFragment");
    }

    public static class GuideDialog extends BaseDialogFragment {
        public static final int MODE = 0;

        @Override
        @NonNull
        public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            GuideAppearance appInfo = PermissionGuideManager.getInstance().getAppInfo();
            String appName = appInfo.getAppName();
            // Both string resources take the app name as a format argument and are joined with
            // "<br>". Html.fromHtml later renders that "<br>" as a line break.
            String message = getString(R.string.dialog_msg_meizu_how_to_anti_killed_1, appName)+ "<br>" + getString(R.string.dialog_msg_meizu_how_to_anti_killed_2, appName);

            BaseDialogFragment.ThinkDialogBuilder builder = new BaseDialogFragment.ThinkDialogBuilder(getContext());

            builder.titleLayoutResId = R.layout.dialog_title_anti_killed_meizu;
            // CallbackAdapter is the title view binder for the custom title layout, built from the
            // same app info and the value 15.
            builder.titleViewBinder = new CallbackAdapter(appInfo, 15);
            builder.titleSize = BaseDialogFragment.TitleSize.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);

            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public final void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);

            // The null check covers a fragment that is already detached; otherwise dismissing the
            // dialog also ends the host activity.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
