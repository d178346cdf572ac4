package errors;

/**
 * Why a purchase failed.
 */
public enum BillingErrorCode {
    BILLING_CONNECT_TIMEOUT, OTHER
}
