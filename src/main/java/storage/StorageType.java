package storage;

/**
 * Where a storage volume sits: built into the device or on a removable card.
 */
public enum StorageType {
    Internal,
    SdCard
}
