/*
 * Mutable holder of five text fields describing one item, with no behaviour.
 */
package records;

public final class InfoRecord {
    public String title, name, description, url, iconUrl;
}
