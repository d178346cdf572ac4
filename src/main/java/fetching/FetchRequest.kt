package fetching

/**
 * What a Fetcher is asked for, named by its key.
 */
class FetchRequest(val key: String)
