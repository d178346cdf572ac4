// Stand-in for Crashlytics' rollout assignment model (an SDK internal no registry serves).
package crashmodel;

public final class RolloutAssignment {
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;
    public final RolloutVariant rolloutVariant;

    RolloutAssignment(Builder builder) {
        parameterKey = builder.parameterKey;
        parameterValue = builder.parameterValue;
        templateVersion = builder.templateVersion;
        rolloutVariant = builder.rolloutVariant;
    }

    public static final class Builder {
        public String parameterKey;
        public String parameterValue;
        public long templateVersion;
        public RolloutVariant rolloutVariant;

        /**
         * Builds even with fields unset, unlike Crashlytics' generated builder, which throws when
         * a required property is missing.
         */
        public RolloutAssignment build() {
            return new RolloutAssignment(this);
        }
    }
}
