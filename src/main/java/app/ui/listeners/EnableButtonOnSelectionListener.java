/*
 * Keeps a button's enabled state in step with the remove-game selection, so it can be pressed only
 * while at least one app is selected.
 */
package app.ui.listeners;

import android.widget.Button;

import fancy.lib.gameassistant.ui.activity.RemoveGameActivity;

import common.selection.SelectableAdapter;

public final class EnableButtonOnSelectionListener implements SelectableAdapter.SelectionListener {
    public final RemoveGameActivity activity;
    public final Button button;

    public EnableButtonOnSelectionListener(final RemoveGameActivity activity, final Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onSelectionChanged() {
        // This is recomputed on every selection change, so clearing the last item disables the
        // button at once.
        this.button.setEnabled(!this.activity.adapter.selectedApps.isEmpty());
    }
}
