// Stand-in for Firebase Installations' TokenResult: an auth token with its creation and expiry times.
package app.task2;

public abstract class TokenResult {
    public abstract String getToken();

    public abstract long getCreationTimestamp();

    public abstract long getExpirationTimestamp();
}
