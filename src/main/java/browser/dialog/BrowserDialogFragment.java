/*
 * Base for dialogs whose host activity is typed as WebBrowserActivity. It adds only a zero
 * constant.
 */
package browser.dialog;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;

/**
 * A dialog over the browser screen.
 */
public class BrowserDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<WebBrowserActivity> {
    public static final int DEFAULT_VALUE = 0;
}
