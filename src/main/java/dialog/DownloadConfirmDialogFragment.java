/*
 * Builds a confirm dialog whose message is the file name from its arguments. The download button
 * passes the url, mime type, file name and referrer to the hosting browser activity's
 * downloadFile.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** Asks before a file of a page is downloaded; the arguments come from showDownloadConfirmDialog. */
public class DownloadConfirmDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<WebBrowserActivity> {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments. Keys that are missing just read as null.
        Bundle args = requireArguments();
        ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
        builder.setTitle(R.string.text_browser_download_file);
        builder.message = args.getString("file_name");
        builder.setPositiveButton(R.string.text_browser_download, (dialog, which) -> {
            // The activity is looked up when the button is clicked, because the fragment may be
            // detached by then and getActivity would return null.
            WebBrowserActivity activity = (WebBrowserActivity) getActivity();
            if (activity != null) {
                activity.downloadFile(args.getString("url"), args.getString("mime_type"), args.getString("file_name"), args.getString("referrer_url"));
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
