package billing;

/**
 * How a purchase flow was started.
 */
public final class PurchaseOptions {
    public final boolean isSubscription;

    public PurchaseOptions(boolean isSubscription) {
        this.isSubscription = isSubscription;
    }
}
