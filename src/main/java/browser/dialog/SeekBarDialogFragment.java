package browser.dialog;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/**
 * A dialog of the browser that sets a value with a seek bar.
 */
public class SeekBarDialogFragment extends ThinkDialogFragment {
    public static final int DEFAULT_VALUE = 0;
}
