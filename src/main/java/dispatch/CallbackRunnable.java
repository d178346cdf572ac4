package dispatch;

import billing.PurchaseTracking;
import errors.BillingErrorCode;

/**
 * Runs one callback step; kind 12 tells a waiting purchase callback that the store gave no
 * entitlement.
 */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((PurchaseTracking.PendingCallback) target).onError(BillingErrorCode.OTHER);
    }
}
