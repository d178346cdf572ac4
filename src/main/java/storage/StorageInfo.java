package storage;

/**
 * A mounted storage volume: its root path and kind.
 */
public class StorageInfo {
    public final String path;
    public final StorageType type;

    public StorageInfo(String path, StorageType type) {
        this.path = path;
        this.type = type;
    }
}
