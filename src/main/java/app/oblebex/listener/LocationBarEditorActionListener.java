/*
 * Editor action handler for the browser location bar that treats a search action or the Enter key
 * as a find-in-page request. Unless suppressQuery is set, the typed text goes to findAllAsync on
 * the fragment's web view, and the soft keyboard is then hidden. Any other action returns false,
 * so default handling applies.
 */
package app.oblebex.listener;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import fancy.lib.securebrowser.ui.view.BrowserLocationBar;

import browser.BrowserFragment.BrowserFragmentSearchHandler;

// LocationBar 的搜索/回车事件处理：在页面中查找输入的文字，并隐藏输入法。
public final class LocationBarEditorActionListener implements TextView.OnEditorActionListener {
    private final BrowserLocationBar locationBar;

    public LocationBarEditorActionListener(BrowserLocationBar locationBar) {
        this.locationBar = locationBar;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        BrowserLocationBar locationBar = this.locationBar;
        {
            // event can be null for IME actions, hence the null check before its key code is read;
            // either condition alone is enough.
            boolean handled = actionId == 3 /* IME_ACTION_SEARCH */
                    || event != null && event.getKeyCode() == 66 /* KEYCODE_ENTER */;
            if (handled) {
                if (!locationBar.suppressQuery) {
                    BrowserLocationBar.QueryListener handler = locationBar.queryListener;
                    if (handler != null) {
                        String query = locationBar.inputEditText.getText().toString();
                        // queryListener must be a BrowserFragmentSearchHandler, or this cast
                        // throws.
                        BrowserFragmentSearchHandler loaderHandler = (BrowserFragmentSearchHandler) handler;
                        loaderHandler.fragment.webView.findAllAsync(query); // 在页面中查找
                    }
                }
                // The keyboard is hidden and true is returned even when suppressQuery is set or no
                // listener exists, so every search or Enter is consumed.
                InputMethodManager imm = (InputMethodManager) locationBar.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(locationBar.inputEditText.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        }
    }
}
