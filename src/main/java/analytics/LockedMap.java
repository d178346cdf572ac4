/*
 * Holds a HashMap guarded by a read/write lock, and setMap replaces its contents under the write
 * lock. The map is a public field, so readers have to take readLock themselves.
 */
package analytics;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockedMap {
    public final Lock readLock;
    public final Lock writeLock;
    public final HashMap map = new HashMap();

    public LockedMap() {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
    }

    public final void setMap(HashMap hashMap) {
        Lock lock = this.writeLock;
        lock.lock();
        try {
            HashMap target = this.map;
            target.clear();
            // A null argument leaves the map empty rather than unchanged.
            if (hashMap != null) {
                target.putAll(hashMap);
            }
        } finally {
            lock.unlock();
        }
    }
}
