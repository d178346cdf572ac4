package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.photo.PhotoViewFragment;
import app.ui.recentapp.RecentAppDurationSheet;

import core.AppLockConstants;

import crypto.CipherUtils;

import fancy.lib.applock.ui.activity.SecurityQuestionActivity;
import fancy.lib.jalrivia.ui.activity.JalriViaSelectActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import jalrivia.ui.JalriViaGalleryFragment;
import router.RouterManager;

/**
 * One click listener shared by several screens; the type picks the case, and the target must be
 * the class that case casts it to. Title bar back buttons go through the screen's own back
 * handling, so a screen that asks before leaving still asks.
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public c_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 9: {
                // Saves the chosen question with its answer, kept encrypted, and closes.
                SecurityQuestionActivity activity = (SecurityQuestionActivity) target;
                String answer = activity.answerView.getText().toString().trim();
                if (TextUtils.isEmpty(answer)) {
                    return;
                }
                activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE).edit()
                        .putString("security_question", activity.questionView.getText().toString())
                        .putString("encrypted_security_answer", CipherUtils.encrypt(AppLockConstants.securityAnswerKey, answer))
                        .apply();
                activity.finish();
                return;
            }
            case 25:
                // The notification cleaner's "Clean all": the held notifications are cleaned.
                ((app.ui.telsara.TelsaRaView) ((fancy.lib.telsara.ui.activity.TelsaRaMainActivity) target).presenterHolder.getPresenter()).showEmpty();
                return;
            case 27: {
                // The photo compress gallery's next button: the chosen photos go to the preview.
                JalriViaGalleryFragment fragment = (JalriViaGalleryFragment) target;
                ArrayList selected = fragment.adapter.getSelectedPhotos();
                if (!selected.isEmpty() && fragment.getActivity() instanceof JalriViaSelectActivity) {
                    JalriViaSelectActivity activity = (JalriViaSelectActivity) fragment.getActivity();
                    activity.selectedItems = selected;
                    RouterManager.getInstance().putData(selected, "photo_compress://images");
                    activity.showPreview();
                }
                return;
            }
            case 6:
                // The app diary's grant button asks for usage access; the screen checks it again
                // when it starts.
                permission.PermissionHelper.requestUsageAccess((Activity) target, 0, true);
                com.velvotra.core.AdsManager.markStartTime();
                return;
            case 14: {
                // The photo viewer's select box: toggles the shown photo and updates the count.
                PhotoViewFragment fragment = (PhotoViewFragment) target;
                int position = fragment.viewPager.getCurrentItem();
                boolean selected = !fragment.photoSource.isSelected(position);
                fragment.photoSource.setSelected(position, selected);
                fragment.selectCheckBox.setChecked(selected);
                fragment.selectCountText.setText(fragment.getString(R.string.title_selected_count, fragment.photoSource.getSelectedCount()));
                return;
            }
            case 16:
                // The empty folder screen's check shows the found folders' paths.
                ((fancy.lib.emptyfolder.ui.activity.EmptyFolderMainActivity) target).pathsView.setVisibility(View.VISIBLE);
                return;
            case 28: {
                Activity activity = ((Fragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 29:
                // Yesterday.
                ((RecentAppDurationSheet) target).onDurationSelected(3);
                return;
            case 4:
            case 7:
            case 11:
            case 12:
            case 17:
            case 18:
            case 19:
            case 20:
            case 26:
                ((Activity) target).onBackPressed();
                return;
        }
    }
}
