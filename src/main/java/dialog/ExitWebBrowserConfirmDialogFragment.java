/*
 * Shows a confirm dialog before leaving the secure browser. Its exit button finishes the hosting
 * activity.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** Asks before the secure browser is left. */
public class ExitWebBrowserConfirmDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<WebBrowserActivity> {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
        builder.setTitle(R.string.text_browser_exit);
        builder.setMessage(R.string.text_browser_exit_message);
        builder.setPositiveButton(R.string.text_browser_exit, (dialog, which) -> {
            // The fragment may be detached by the time the button is pressed, so the activity is
            // checked for null before finish is called.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
