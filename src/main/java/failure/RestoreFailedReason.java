package failure;

/** Why restoring a purchase failed. */
public enum RestoreFailedReason {
    BILLING_SERVICE_UNAVAILABLE, OTHER
}
