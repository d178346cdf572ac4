package analytics;

/**
 * Who the user is to the trackers that know users by account.
 */
public final class UserIdentity {
    public final String userId;

    public UserIdentity(String userId) {
        this.userId = userId;
    }
}
