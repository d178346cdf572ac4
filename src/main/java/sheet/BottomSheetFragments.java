package sheet;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/** Bottom sheets shown as dialog fragments of an activity. */
public final class BottomSheetFragments {

    /** A bottom sheet of an activity of type A; onCreateDialog builds the sheet. */
    public static class Base<A extends FragmentActivity> extends ThinkDialogFragment.ActivityDialogFragment<A> {
    }
}
