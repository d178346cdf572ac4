package license;

import billing.PurchaseTracking;

/**
 * A product query's callback that hands its failure on to the listener it was made with.
 */
public class SkuCallbackBase implements PurchaseTracking.SkuQueryCallback {
    public final Object listener;

    public SkuCallbackBase(Object listener) {
        this.listener = listener;
    }
}
