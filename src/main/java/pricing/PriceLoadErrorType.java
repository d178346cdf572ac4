package pricing;

/** The kind of a price-load failure, as the upgrade screen shows it. */
public enum PriceLoadErrorType {
    BILLING_SERVICE_UNAVAILABLE, OTHER
}
