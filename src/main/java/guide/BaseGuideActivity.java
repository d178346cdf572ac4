package guide;

import androidx.appcompat.app.AppCompatActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/** A screen that guides the user through a setting, with the dialogs it shows. */
public class BaseGuideActivity extends AppCompatActivity {
    /** A guide step; its button closes it. */
    public static class SimpleGuideDialogFragment extends ThinkDialogFragment {
    }

    /** Asks to let the app post notifications. */
    public static class NotificationPermissionDialogFragment extends ThinkDialogFragment {
    }
}
