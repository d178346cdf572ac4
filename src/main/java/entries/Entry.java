package entries;

/**
 * A keyed value of media metadata; the value is what gets written out for it.
 */
public final class Entry {
    public final String key;
    public final Object value;

    public Entry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
