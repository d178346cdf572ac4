package sheet;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheets of the app.
 */
public class BaseBottomSheet extends BottomSheetDialogFragment {

    /** A bottom sheet shown by a fragment, which it reaches as its host. */
    public static class Hosted<F extends Fragment> extends BaseBottomSheet {
        @SuppressWarnings("unchecked")
        public F getHostFragment() {
            return (F) getParentFragment();
        }

        /** Shows the sheet as a child of the host, unless its state is already saved. */
        public void showIn(F host, String tag) {
            if (!host.getChildFragmentManager().isStateSaved()) {
                show(host.getChildFragmentManager(), tag);
            }
        }
    }
}
