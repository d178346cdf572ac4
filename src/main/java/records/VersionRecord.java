/*
 * Mutable record of version fields. Both constructors leave every field at its default, and the
 * int argument is ignored.
 */
package records;

public final class VersionRecord {
    public int version;
    public int flags;
    public long timestamp;
    public String label;
    public String path;

    public VersionRecord() {}

    public VersionRecord(int ignored) {}
}
