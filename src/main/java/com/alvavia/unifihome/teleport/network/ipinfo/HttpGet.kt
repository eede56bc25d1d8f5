/*
 * Performs a blocking HTTP GET and returns the whole response body as one string, with a Flow
 * wrapper that runs it on the IO dispatcher. The connection is always disconnected afterwards, and
 * every failure reaches callers as an IOException.
 */
package com.alvavia.unifihome.teleport.network.ipinfo

import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Scanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HttpGet(url: String) {
    /**
     * The string is parsed here, so a malformed URL throws on construction rather than in get.
     */
    private val url = URL(url)

    fun get(): String {
        var urlConnection: HttpURLConnection? = null
        try {
            urlConnection = url.openConnection() as HttpURLConnection
            val inputStream = urlConnection.inputStream
            val bufferedStream = BufferedInputStream(inputStream)
            // "\\A" matches only the start of input, so next() returns the whole body
            return Scanner(bufferedStream).useDelimiter("\\A").next()
        } catch (t: Throwable) {
            // An empty body also lands here, because Scanner.next throws NoSuchElementException,
            // which gets wrapped.
            throw if (t is IOException) t else IOException(t)
        } finally {
            urlConnection?.disconnect()
        }
    }

    companion object {
        /**
         * The request runs only when the flow is collected, once per collection, so the blocking
         * read stays off the collector's thread.
         */
        fun single(url: String): Flow<String> = flow {
            emit(HttpGet(url).get())
        }.flowOn(Dispatchers.IO)
    }
}
