package keys;

/**
 * A remote config entry: the keys it may be stored under, tried in order.
 */
public class KeyGroup {
    public final String name;
    public String[] keys;

    public KeyGroup(String name, String[] keys) {
        this.name = name;
        this.keys = keys;
    }
}
