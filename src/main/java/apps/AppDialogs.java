package apps;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/** The app manager's dialogs. */
public final class AppDialogs {
    private AppDialogs() {
    }

    /** Tells that the action on the app failed. */
    public static class FailedDialogFragment extends ThinkDialogFragment {
    }

    /** Asks for all-files access for the app named by packageName. */
    public static class RequestAllFileAccessPermissionDialogFragment extends ThinkDialogFragment {
        public String packageName;
    }
}
