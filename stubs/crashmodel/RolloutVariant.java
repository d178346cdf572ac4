// Stand-in for Crashlytics' rollout variant model (an SDK internal no registry serves).
package crashmodel;

public final class RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
