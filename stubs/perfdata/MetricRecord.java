package perfdata;

// Stand-in for Firebase Performance's internal metric record, built with its builder.
public final class MetricRecord {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public MetricEntry entry;

        public Builder setEntry(MetricEntry entry) {
            this.entry = entry;
            return this;
        }
    }
}
