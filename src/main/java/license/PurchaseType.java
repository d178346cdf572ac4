package license;

/**
 * Whose purchases a license check looks at: the signed-in account's, or the device's own.
 */
public enum PurchaseType {
    LOGIN,
    ANONYMOUS
}
