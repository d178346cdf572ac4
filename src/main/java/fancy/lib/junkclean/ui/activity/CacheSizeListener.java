package fancy.lib.junkclean.ui.activity;

import logging.Logger2;

import java.util.HashSet;

import app.scan.model.ScanItem;

import adapter.JunkAdapter;

public final class CacheSizeListener implements JunkAdapter.SelectionListener {
    public final ScanJunkActivity activity;

    public CacheSizeListener(ScanJunkActivity scanJunkActivity0) {
        this.activity = scanJunkActivity0;
    }

    @Override  // JunkAdapter.SelectionListener
    public final void onSelectionChanged(HashSet hashSet0) {
        long v = 0L;
        for(Object object0: hashSet0) {
            v += ((ScanItem)object0).size.get();
        }
        Logger2 logger = ScanJunkActivity.LOG;
        this.activity.updateCleanButton(v);
    }
}
