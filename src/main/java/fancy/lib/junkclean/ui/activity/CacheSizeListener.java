/*
 * Adds up the sizes of all currently selected scan items and passes the total to
 * ScanJunkActivity.updateCleanButton, so the clean button follows every selection change.
 */
package fancy.lib.junkclean.ui.activity;

import logging.Logger2;

import java.util.HashSet;

import app.scan.model.ScanItem;

import adapter.JunkAdapter;

public final class CacheSizeListener implements JunkAdapter.SelectionListener {
    public final ScanJunkActivity activity;

    public CacheSizeListener(ScanJunkActivity activity) {
        this.activity = activity;
    }

    @Override  // JunkAdapter.SelectionListener
    public final void onSelectionChanged(HashSet selectedItems) {
        long totalSize = 0L;
        // An empty selection gives 0, which puts the button in its no-size state.
        for(Object item: selectedItems) {
            totalSize += ((ScanItem)item).size.get();
        }
        Logger2 logger = ScanJunkActivity.LOG;
        this.activity.updateCleanButton(totalSize);
    }
}
