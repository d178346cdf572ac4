/*
 * Shows a guide dialog that cannot be cancelled and explains how to keep the app from being
 * killed, with wording that depends on the Android version, then finishes the host activity on
 * dismiss. showGuideDialog shows GuideDialog under the tag "HowToDoDialogFragment". onCreateDialog
 * builds a two-line HTML message around the app name, picks the second line by API level, and
 * binds a custom title from the shared app info.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.DialogHostActivity;

import app.callback.TaggedCallback2;

import com.welvelix.common.ui.dialog.BaseDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import guide.GuideAppearance;
import guide.PermissionGuideManager;

import strings.StringBuilders;

public class OppoAntiKilledGuideDialogActivity extends DialogHostActivity {


    @Override
    public final void showGuideDialog() {
        GuideDialog dialog = new GuideDialog();
        dialog.setCancelable(false);
        dialog.show(this, "HowToDoDialogFragment");
    }

    public static class GuideDialog extends BaseDialogFragment.ActivityDialogFragment<OppoAntiKilledGuideDialogActivity> {
        public static final int MODE = 0;

        @NonNull
        @Override
        public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            GuideAppearance appInfo = PermissionGuideManager.getInstance().getAppInfo();
            String appName = appInfo.getAppName();
            // The first line carries the app name, and the trailing "<br>" separates it from the
            // version-specific second line appended below.
            String message = getString(R.string.dialog_msg_oppo_how_to_anti_killed_1, appName)
                    + "<br>";
            // Below API 26 the second line comes from the _2_1 resource, and from API 26 on it
            // comes from _2_2. For example, API 25 gets _2_1 and API 26 gets _2_2. Both lines take
            // the app name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                message = StringBuilders.of(message).append(getString(R.string.dialog_msg_oppo_how_to_anti_killed_2_1, appName)).toString();
            } else {
                message = StringBuilders.of(message).append(getString(R.string.dialog_msg_oppo_how_to_anti_killed_2_2, appName)).toString();
            }

            BaseDialogFragment.ThinkDialogBuilder builder = new BaseDialogFragment.ThinkDialogBuilder(getContext());

            builder.titleLayoutResId = R.layout.dialog_title_anti_killed_oppo;
            // TaggedCallback2 is the binder for the custom title layout, built from the app info
            // and the value 15.
            builder.titleViewBinder = new TaggedCallback2(appInfo, 15);
            builder.titleSize = BaseDialogFragment.TitleSize.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);

            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(R.string.got_it, null, true);

            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);

            // When the fragment is still attached, its host activity ends together with the
            // dialog.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
