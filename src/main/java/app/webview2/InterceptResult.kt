/*
 * Result of a request interceptor: a stream to serve with its MIME type, encoding and cache flag,
 * or Skipped.
 */
package app.webview2

import java.io.InputStream

sealed class InterceptResult {
    data class Intercepted(
        val data: InputStream,
        val isFromCache: Boolean,
        val mimeType: String,
        val encoding: String = Charsets.UTF_8.name(),
    ) : InterceptResult()

    data object Skipped : InterceptResult()
}
