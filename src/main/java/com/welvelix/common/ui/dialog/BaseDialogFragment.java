package com.welvelix.common.ui.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's dialog fragments (the guide dialogs and the presenter dialogs); the builder,
 * the title sizes and the hosted fragments come from {@link ThinkDialogFragment}.
 */
public class BaseDialogFragment extends ThinkDialogFragment {

    /** Called when this fragment's tab becomes the one shown, so it can style the status bar. */
    public void applyStatusBarStyle() {
    }

    /** A bottom sheet that belongs to one kind of activity, which it reaches as its host. */
    public static class BottomSheet<A extends FragmentActivity> extends BottomSheetDialogFragment {
        @SuppressWarnings("unchecked")
        public A getHostActivity() {
            return (A) getActivity();
        }

        public void showSafely(FragmentActivity activity, String tag) {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                show(fm, tag);
            }
        }

        public void dismissSafely(FragmentActivity activity) {
            if (activity == null || !isAdded()) {
                return;
            }
            if (activity.getSupportFragmentManager().isStateSaved()) {
                dismissAllowingStateLoss();
            } else {
                dismiss();
            }
        }
    }
}
