/*
 * Handles the keyboard's search or Enter key in the title bar's search box: it drops focus from
 * the field, notifies the title bar's search listener if one is set, and hides the soft keyboard.
 * Returning true reports the action as handled.
 */
package app.ui2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

public final class TitleBarEditorActionListener implements TextView.OnEditorActionListener {
    public final TitleBar titleBar;
    public final TitleBar.SearchHolder searchHolder;

    public TitleBarEditorActionListener(TitleBar titleBar, TitleBar.SearchHolder searchHolder) {
        this.titleBar = titleBar;
        this.searchHolder = searchHolder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        TitleBar _this = titleBar;
        // Proceeds for the search IME action or any Enter key event; Done with a null event, for
        // example, returns false and leaves default handling in place.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER))
            return false;
        TitleBar.SearchHolder searchHolder = this.searchHolder;
        searchHolder.editText.clearFocus();
        TitleBar.SearchListener searchListener = _this.searchListener;
        if (searchListener != null) {
            searchHolder.editText.getText().toString();
            searchListener.onSearch();
        }
        InputMethodManager inputMethodManager = (InputMethodManager)_this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method manager the keyboard stays up and false is returned, although
        // the search has already fired.
        if (inputMethodManager == null)
            return false;
        inputMethodManager.hideSoftInputFromWindow(_this.getApplicationWindowToken(), 0);
        return true;
    }

}
