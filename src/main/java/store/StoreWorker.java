package store;

/**
 * Work done against the store.
 */
public interface StoreWorker {
    Object doWork();
}
