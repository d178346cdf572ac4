package auth;

/**
 * Results of one fingerprint identification. onAuthenticationError gets 1 when too many failed
 * tries locked the sensor, 2 for any other error.
 */
public interface FingerprintCallback {
    void onAuthenticationFailed();

    void onAuthenticationError(int errorId);

    void onAuthenticationSucceeded();
}
