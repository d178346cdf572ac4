package com.welvelix.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

/** The app manager's dialogs: think dialogs with a content view and a coloured negative button. */
public class AppDialogFragment extends ThinkDialogFragment {

    /** A dialog of an activity of type A. */
    public static class BaseDialog<A extends FragmentActivity> extends AppDialogFragment {
        @SuppressWarnings("unchecked")
        public A getHostActivity() {
            return (A) getActivity();
        }

        /** A dialog with nothing in it, for when the arguments are missing. */
        public final Dialog createEmptyDialog() {
            return new ThinkDialogBuilder(requireContext()).create();
        }
    }

    public static class Builder extends ThinkDialogFragment.ThinkDialogBuilder {
        public View contentView;
        public boolean useNegativeColor;
        public int negativeColor;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public AlertDialog create() {
            if (contentView != null) {
                customView = contentView;
            }
            hasNegativeButtonTextColor = useNegativeColor;
            negativeButtonTextColor = negativeColor;
            return super.create();
        }
    }
}
