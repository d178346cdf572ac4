package entitlements;

/**
 * What the store says a purchase entitles the user to.
 */
public final class EntitlementInfo {
}
