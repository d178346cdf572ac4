package permission;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/**
 * The vendor permission guide dialogs.
 */
public final class PermissionGuide {

    /** Asks to keep the app off Samsung's list of sleeping apps. */
    public static class SamsungNeverSleepDialog extends ThinkDialogFragment {
    }

    private PermissionGuide() {
    }
}
