package purchase;

import billing.PurchaseTracking;
import listener.ActivityCallback;

/**
 * Queries the store's purchases for a license screen, on the tracking's queue. No store is
 * connected here, so the query ends by logging that billing is unavailable.
 */
public final class PurchaseQueryTask implements Runnable {
    public final PurchaseTracking tracking;
    public final ActivityCallback callback;

    public PurchaseQueryTask(PurchaseTracking tracking, ActivityCallback callback) {
        this.tracking = tracking;
        this.callback = callback;
    }

    @Override
    public void run() {
        PurchaseTracking.LOG.debug("Query purchases: billing is unavailable");
    }
}
