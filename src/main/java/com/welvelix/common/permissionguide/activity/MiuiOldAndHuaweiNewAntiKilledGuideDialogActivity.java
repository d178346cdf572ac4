/*
 * Shows a guide dialog that cannot be cancelled, whose custom title plays a slide-down animation
 * two seconds after the dialog starts, and finishes the host activity on dismiss. onCreateDialog
 * loads both animations and hands the fragment itself to TitleViewBinder, which lets the binder
 * reach the fragment's public view fields. onStart schedules showAnimationTask on contentView, and
 * onStop cancels it and clears any running animation, so the animation is set up again on every
 * start.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import base.DialogHostActivity;

import binding.TitleViewBinder;

import com.welvelix.common.ui.dialog.BaseDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import guide.GuideAppearance;
import guide.PermissionGuideManager;

public class MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity extends DialogHostActivity {


    @Override
    public final void showGuideDialog() {
        GuideDialog baseDialog = new GuideDialog();
        baseDialog.setCancelable(false);
        baseDialog.show(this, "HowToDoDialogFragment");
    }

    public static class GuideDialog extends BaseDialogFragment.ActivityDialogFragment<MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity> {
        public static final int MODE = 0;
        // Title views, filled in by the title view binder.
        public View contentView;
        public ImageView imageView;
        public Animation slideDownAnimation;
        public Animation slideUpAnimation;

        /**
         * onStart posts this task to contentView's queue, so it runs on the UI thread; it needs
         * slideDownAnimation, which onCreateDialog has already loaded.
         */
        public final Runnable showAnimationTask = new Runnable() {
            @Override
            public final void run() {
                contentView.startAnimation(slideDownAnimation);
            }
        };

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            GuideAppearance appInfo = PermissionGuideManager.getInstance().getAppInfo();
            String message = getString(R.string.dialog_msg_miui_how_to_anti_killed_1)
                    + "<br>"
                    + getString(R.string.dialog_msg_miui_how_to_anti_killed_2, appInfo.getAppName());
            // Both animations are loaded before the builder is created, so they exist before the
            // title binder or showAnimationTask can use them.
            slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.miui_anti_killed_slide_down);
            slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.miui_anti_killed_slide_up);

            BaseDialogFragment.ThinkDialogBuilder builder = new BaseDialogFragment.ThinkDialogBuilder(getContext());

            builder.titleLayoutResId = R.layout.dialog_title_anti_killed_miui;
            // Passing this fragment is what lets the binder fill contentView and the other public
            // fields; 10 and appInfo are passed on as given.
            builder.titleViewBinder = new TitleViewBinder(10, this, appInfo);
            builder.titleSize = BaseDialogFragment.TitleSize.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);

            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(R.string.got_it, null, true);

            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);

            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public final void onStart() {
            super.onStart();
            // contentView must already be non-null here, so the title has to be bound by the time
            // the dialog starts. The 2000 ms delay starts the slide-down two seconds after each
            // start.
            contentView.postDelayed(showAnimationTask, 2000);
        }

        @Override
        public final void onStop() {
            // Clearing the animation and removing the pending task before super.onStop keeps a
            // stopped dialog from starting the slide-down later; the next onStart posts the task
            // again.
            contentView.clearAnimation();
            contentView.removeCallbacks(showAnimationTask);
            super.onStop();
        }
    }
}
