package store;

import java.util.Objects;

import encoding.PayloadEncoding;

/**
 * Stores events with their metadata.
 */
public final class EventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = PayloadEncoding.of("proto");

    private EventStore() {
    }

    /** Turns the rows of a cursor into a result. */
    public interface Mapper {
        Object apply(Object cursor);
    }

    /** One key and value of an event's metadata. */
    public static final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof MetadataEntry)) {
                return false;
            }
            MetadataEntry other = (MetadataEntry) o;
            return Objects.equals(key, other.key) && Objects.equals(value, other.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }
}
