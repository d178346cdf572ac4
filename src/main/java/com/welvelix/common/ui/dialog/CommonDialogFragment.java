package com.welvelix.common.ui.dialog;

import androidx.fragment.app.Fragment;

/**
 * A dialog fragment that belongs to a fragment rather than an activity.
 */
public class CommonDialogFragment extends ThinkDialogFragment {

    /** A dialog shown from a fragment, which it reaches as its host. */
    public static class HostedDialogFragment<F extends Fragment> extends CommonDialogFragment {
        @SuppressWarnings("unchecked")
        public F getHostFragment() {
            return (F) getParentFragment();
        }
    }
}
