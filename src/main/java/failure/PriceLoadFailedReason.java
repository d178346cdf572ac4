package failure;

/** Why the prices of the upgrade screen could not be loaded. */
public enum PriceLoadFailedReason {
    BILLING_SERVICE_UNAVAILABLE, OTHER
}
