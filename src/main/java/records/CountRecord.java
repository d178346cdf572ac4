/*
 * Plain mutable pair of a label and its count, with no behaviour.
 */
package records;

public final class CountRecord {
    public String label;
    public int count;
}
