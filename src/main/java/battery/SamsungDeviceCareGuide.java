package battery;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/** Guides Samsung users to let the app run in Device Care. */
public final class SamsungDeviceCareGuide {
    private SamsungDeviceCareGuide() {
    }

    /** Asks to open Device Care; its button opens it. */
    public static class GuideDialogFragment extends ThinkDialogFragment {
        public static final int defaultValue = 0;
    }
}
