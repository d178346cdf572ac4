package keys;

/**
 * A remote config entry stored under one key.
 */
public class ConfigKey extends KeyGroup {
    public ConfigKey(String key) {
        super(key, new String[]{key});
    }
}
