package fetching

import java.io.IOException

/**
 * Produces the data a request asks for.
 */
interface Fetcher<T> {
    @Throws(IOException::class)
    fun fetch(request: FetchRequest): T
}
