package licensing;

/** How the license changed when it went down to free. */
public enum LicenseChangeType {
    PRO_TO_FREE, SUBS_TO_FREE_PAUSED
}
