/*
 * Click handler for the select-all box of the break-in alert list, which switches the box between
 * two states. From state 1 it clears the adapter's selection map; from state 2 it fills that map
 * with every row of the adapter's cursor, keyed by id with the photo path as value. Each change
 * refreshes the list, notifies the selection listener if one is set, and writes the new state back
 * to the box.
 */
package app.applock.listener;

import android.view.View;

import app.applock.adapter.BreakInAlertListAdapter;
import app.applock.db.BreakInReportCursor;
import fancy.lib.applock.ui.activity.BreakInAlertListActivity;
import fancy.lib.applock.ui.activity.BreakInAlertSelectionListener;

import java.util.HashMap;

public final class SelectAllToggleListener implements View.OnClickListener {
    public final BreakInAlertListActivity activity;

    public SelectAllToggleListener(BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int state = activity.selectAllCheckBox.getCheckState();
        if (state == 1) {
            // State 1 -> 2: clear the selection
            BreakInAlertListAdapter adapter = activity.alertAdapter;
            HashMap selectedItems = adapter.selectedItems;
            // clear keeps the same map instance, so the listener receives the adapter's own map,
            // now empty.
            selectedItems.clear();
            adapter.notifyDataSetChanged();
            BreakInAlertListAdapter.OnSelectionChangedListener listener = adapter.selectionListener;
            if (listener != null) {
                ((BreakInAlertSelectionListener) listener).onSelectionChanged(selectedItems);
            }
            state = 2;
        } else if (state == 2) {
            // State 2 -> 1: select every row of the cursor
            BreakInAlertListAdapter adapter = activity.alertAdapter;
            boolean hasFirst = adapter.cursor.moveToFirst();
            HashMap selectedItems = adapter.selectedItems;
            // moveToFirst is false for an empty cursor, so nothing is added, yet the state still
            // becomes 1.
            if (hasFirst) {
                do {
                    Long id = adapter.cursor.getId();
                    BreakInReportCursor cursor = adapter.cursor;
                    // Rows already in the map are overwritten under the same id, so repeated taps
                    // do not add duplicates.
                    selectedItems.put(id, cursor.cursor.getString(cursor.photoPathColumnIndex));
                } while (adapter.cursor.moveToNext());
            }
            adapter.notifyDataSetChanged();
            BreakInAlertListAdapter.OnSelectionChangedListener listener = adapter.selectionListener;
            if (listener != null) {
                ((BreakInAlertSelectionListener) listener).onSelectionChanged(selectedItems);
            }
            state = 1;
        }
        // Any state other than 1 or 2 is written back unchanged, and nothing else happens.
        activity.selectAllCheckBox.setCheckState(state);
    }
}
