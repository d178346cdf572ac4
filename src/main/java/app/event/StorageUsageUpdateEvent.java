package app.event;

import app.storage.model.StorageUsage;

/** Posted on the event bus each time the storage usage is read again. */
public final class StorageUsageUpdateEvent {
    public final StorageUsage usage;

    public StorageUsageUpdateEvent(StorageUsage usage) {
        this.usage = usage;
    }
}
