/*
 * Submits the address when the URL field reports the done action or an Enter key event. The
 * activity turns the text into a search or URL, and the presenter receives the result.
 */
package app.ui.callback;

import android.view.KeyEvent;
import android.widget.TextView;

import contract.EditUrlContract;

import fancy.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final WebBrowserEditUrlActivity activity;

    public EditorActionListener(WebBrowserEditUrlActivity webBrowserEditUrlActivity) {
        this.activity = webBrowserEditUrlActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        WebBrowserEditUrlActivity editUrlActivity = this.activity;
        // 6 is EditorInfo.IME_ACTION_DONE, 66 is KeyEvent.KEYCODE_ENTER
        if (i != 6) {
            // Any other action with a null or non-Enter key event returns false, so the system
            // handles it.
            if (keyEvent == null || keyEvent.getKeyCode() != 66) {
                return false;
            }
        }
        EditUrlContract contract = (EditUrlContract) editUrlActivity.presenterHolder.getPresenter();
        contract.submitUrl(WebBrowserEditUrlActivity.toSearchOrUrl(editUrlActivity, editUrlActivity.urlEditText.getText().toString()));
        // Returning true consumes the event, so the system adds no default handling.
        return true;
    }
}
