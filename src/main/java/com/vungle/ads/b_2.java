package com.vungle.ads;

import browser.data.BrowsingHistoryStore;
import browser.data.DownloadController;

/**
 * One task with a target, shared by several screens and stores; the type picks the case, and the
 * target must be the class that case casts it to.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int type;

    public b_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 17:
                // The undo window has passed: the removed history entries go for good.
                ((BrowsingHistoryStore) target).applyPendingRemoves();
                return;
            case 18:
                // The undo window has passed: the removed downloads go for good.
                ((DownloadController) target).applyPendingRemoves();
                return;
        }
    }
}
