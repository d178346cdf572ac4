/*
 * Asks whether a page may open another app. The arguments carry the app's package name, which is
 * shown as the message, and the Intent to launch. Open hands that Intent to the hosting
 * WebBrowserActivity's startIntentSafely, and Cancel only closes the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** Asks before a page opens another app. */
public class OpenAppConfirmDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<WebBrowserActivity> {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
        builder.setTitle(R.string.text_browser_open_app);
        builder.message = args.getString("package_name");
        builder.setPositiveButton(R.string.open, (dialog, which) -> {
            // The fragment may already be detached when the button is pressed, so a null activity
            // skips the launch.
            WebBrowserActivity activity = (WebBrowserActivity) getActivity();
            if (activity != null) {
                activity.startIntentSafely((Intent) args.getParcelable("intent"));
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
