/*
 * Shows a guide dialog on how to keep the app from being killed, and ends its host activity when
 * the dialog goes away. The showGuideDialog override creates GuideDialog and shows it under the
 * tag "HowToDoDialogFragment". GuideDialog builds the dialog from string resources, a custom title
 * layout and the app info held by PermissionGuideManager. Its onDismiss finishes the activity, so
 * the activity lives only as long as the dialog.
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

public class HuaweiAntiKilledGuideDialogActivity extends DialogHostActivity {
    @Override
    public final void showGuideDialog() {
        GuideDialog baseDialog = new GuideDialog();
        // With cancelable off, the back key and outside touches do not dismiss the dialog, so the
        // "got it" button is the user's way to close it.
        baseDialog.setCancelable(false);
        baseDialog.show(this, "HowToDoDialogFragment");
    }

    public static class GuideDialog extends BaseDialogFragment {
        public static final int MODE = 0;

        @NonNull
        @Override
        public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            GuideAppearance appInfo = PermissionGuideManager.getInstance().getAppInfo();
            // Two string resources are joined with an HTML "<br>", which Html.fromHtml below turns
            // into a real line break in the message.
            String message = getString(R.string.dialog_msg_huawei_how_to_anti_killed_1)
                    + "<br>" + getString(R.string.dialog_msg_huawei_how_to_anti_killed_2);

            BaseDialogFragment.ThinkDialogBuilder builder = new BaseDialogFragment.ThinkDialogBuilder(getContext());

            builder.titleLayoutResId = R.layout.dialog_title_anti_killed_huawei;
            // The binder is built from the shared app info and MODE (0), and is paired with the
            // custom title layout set just above.
            builder.titleViewBinder = new AntiKilledGuideBinder(appInfo, MODE);
            builder.titleSize = BaseDialogFragment.TitleSize.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);

            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(R.string.got_it, null, true);

            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);

            // getActivity returns null once the fragment is detached, and finishing is skipped
            // then; otherwise the host activity ends together with its dialog.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
