/*
 * Mutable holder of an int type and five string fields, with no behaviour or checks.
 */
package records;

public final class LinkRecord {
    public int type;
    public String key;
    public String value;
    public String owner;
    public String extra;
    public String source;
}
