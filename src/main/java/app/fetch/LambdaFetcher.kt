/*
 * Adapts a function into a Fetcher: each fetch passes the request straight to produceNewData and
 * returns its result.
 */
package app.fetch

import fetching.FetchRequest
import fetching.Fetcher

import java.io.IOException

class LambdaFetcher<T>(val produceNewData: (FetchRequest) -> T) : Fetcher<T> {
    @Throws(IOException::class)
    override fun fetch(request: FetchRequest): T = produceNewData(request)
}
