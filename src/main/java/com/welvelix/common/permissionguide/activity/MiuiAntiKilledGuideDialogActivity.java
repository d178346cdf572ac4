/*
 * Shows a guide dialog that cannot be cancelled, with an image title and a single message naming
 * the app, and finishes its host activity when the dialog is dismissed. showGuideDialog shows
 * GuideDialog under the tag "HowToDoDialogFragment". Here the title is a drawable loaded through
 * DrawableLoader rather than a title layout with a binder.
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

import guide.PermissionGuideManager;

import drawables.DrawableLoader;

public class MiuiAntiKilledGuideDialogActivity extends DialogHostActivity {


    @Override
    public final void showGuideDialog() {
        GuideDialog guideDialog = new GuideDialog();
        guideDialog.setCancelable(false);
        guideDialog.show(this, "HowToDoDialogFragment");
    }

    public static class GuideDialog extends BaseDialogFragment.ActivityDialogFragment<MiuiAntiKilledGuideDialogActivity> {
        @NonNull
        @Override
        public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // A single format string takes the app name from PermissionGuideManager as its
            // argument; Html.fromHtml below renders any markup it contains.
            String message = getString(R.string.dialog_msg_miui_how_to_anti_killed_new,
                    PermissionGuideManager.getInstance().getAppInfo().getAppName());

            BaseDialogFragment.ThinkDialogBuilder builder = new BaseDialogFragment.ThinkDialogBuilder(getContext());

            // The image replaces the layout-and-binder title used elsewhere, so this dialog has no
            // title views to bind.
            builder.titleImage = DrawableLoader.load(getContext(), R.drawable.img_miui_anti_kill);
            builder.titleSize = BaseDialogFragment.TitleSize.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(R.string.got_it, null, true);

            return builder.create();
        }

        @Override
        public final void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);

            // Nothing is finished if the fragment is already detached; otherwise the activity ends
            // with the dialog.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
