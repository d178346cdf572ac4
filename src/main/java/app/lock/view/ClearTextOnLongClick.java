/*
 * Long-click listener that empties the owning LockingView's input text and consumes the event.
 */
package app.lock.view;

import android.view.View;

import fancy.lib.applock.ui.view.LockingView;

public final class ClearTextOnLongClick implements View.OnLongClickListener {
    public final LockingView owner;

    public ClearTextOnLongClick(LockingView owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.owner.inputTextView.setText("");
        // Returning true marks the long click as handled, so no ordinary click fires on release.
        return true;
    }
}
