package app.media;

/**
 * Where a cache manager keeps its entries; the manager only holds it.
 */
public class StorageHandler {
}
