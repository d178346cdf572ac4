package fancy.lib.applock.ui.activity;

import java.util.HashMap;

import app.applock.adapter.BreakInAlertListAdapter;

/**
 * Shows the number of checked alerts, enables delete while any is checked, and sets the select-all
 * box: 1 all, 2 none, 3 some.
 */
public final class BreakInAlertSelectionListener implements BreakInAlertListAdapter.OnSelectionChangedListener {
    public final BreakInAlertListActivity activity;

    public BreakInAlertSelectionListener(BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(HashMap selectedItems) {
        int count = selectedItems.size();
        activity.selectedCountView.setText(String.valueOf(count));
        activity.deleteButton.setEnabled(count > 0);
        int total = activity.alertAdapter.getItemCount();
        activity.selectAllCheckBox.setCheckState(count == 0 ? 2 : (count >= total ? 1 : 3));
    }
}
