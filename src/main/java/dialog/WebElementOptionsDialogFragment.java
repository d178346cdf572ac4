/*
 * Builds the menu shown for a held-down link or image from the url and img_url arguments, and
 * carries out the choice through the hosting WebBrowserActivity. The choices are to open the link
 * in a new tab through the presenter, copy the link to the clipboard, or ask to download the
 * image. If both arguments are empty, the list has no rows.
 */
package dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import java.util.ArrayList;

import browserutil.UrlUtils;
import contract.BrowserContract;
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** The choices for a link or picture held down on a page. */
public class WebElementOptionsDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<WebBrowserActivity> {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String url = args.getString("url");
        String imgUrl = args.getString("img_url");
        // items and actions grow in step, so a tapped row's index finds its action code even when
        // rows are left out; with only img_url set, items is [download] and actions is [2], so
        // tapping row 0 runs action 2.
        ArrayList<CharSequence> items = new ArrayList<>();
        ArrayList<Integer> actions = new ArrayList<>();
        if (!TextUtils.isEmpty(url)) {
            items.add(getString(R.string.text_browser_open_in_new_tab));
            actions.add(0);
            items.add(getString(R.string.text_browser_copy_link));
            actions.add(1);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            items.add(getString(R.string.text_browser_download_image));
            actions.add(2);
        }
        ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
        builder.setItems(items.toArray(new CharSequence[0]), (dialog, which) -> {
            WebBrowserActivity activity = (WebBrowserActivity) getActivity();
            if (activity == null) {
                return;
            }
            // Code 2 is the only one that reaches default; it asks to download the image under a
            // file name guessed from the image URL and also passes the page's current URL.
            switch (actions.get(which)) {
                case 0:
                    ((BrowserContract) activity.presenterHolder.getPresenter()).postMessage(args.getLong("from_tab_id"), null, url);
                    break;
                case 1:
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
                    break;
                default:
                    activity.showDownloadConfirmDialog(imgUrl, null, UrlUtils.guessFileName(imgUrl, null), args.getString("web_view_current_url"));
                    break;
            }
        });
        return builder.create();
    }
}
