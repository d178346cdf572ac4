/*
 * Immutable value holding a token string with its creation and expiration timestamps, exposed
 * through the TokenResult getters. Equality is checked against any TokenResult by those three
 * values, and the hash mixes all three.
 */
package app.task2;

public final class AuthTokenResult extends TokenResult {
    public final String token;
    public final long expirationTimestamp, creationTimestamp;
 
    public AuthTokenResult(String token, long expirationTimestamp, long creationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    @Override
    public final String getToken() {
        return this.token;
    }

    @Override
    public final long getCreationTimestamp() {
        return this.creationTimestamp;
    }

    @Override
    public final long getExpirationTimestamp() {
        return this.expirationTimestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof TokenResult) {
            TokenResult result = (TokenResult) other;
            // Compares through the other object's getters, so a different TokenResult subclass
            // with the same token and the same two timestamps counts as equal. A null token here
            // throws NullPointerException.
            return this.token.equals(result.getToken()) && this.expirationTimestamp == result.getExpirationTimestamp() && this.creationTimestamp == result.getCreationTimestamp();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = (this.token.hashCode() ^ 1000003) * 1000003;
        long expiration = this.expirationTimestamp;
        long creation = this.creationTimestamp;
        // Each long timestamp is folded to an int by XOR-ing its high 32 bits into its low 32
        // bits. It is then mixed into the running hash by a multiply and an XOR, so the token, the
        // expiration and the creation time all affect the result.
        return (hash ^ (int)(expiration ^ expiration >>> 32)) * 1000003 ^ (int)(creation ^ creation >>> 32);
    }

    @Override
    public final String toString() {
        return "InstallationTokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.expirationTimestamp + ", tokenCreationTimestamp=" + this.creationTimestamp + "}";
    }
}
