package billing;

/** Why a billing request failed; the first two mean the billing service cannot be used. */
public enum BillingError {
    SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE, ITEM_UNAVAILABLE, NETWORK_ERROR, OTHER
}
