/*
 * Maps between WebView request and response types and this package's WebRequest and
 * InterceptResult.
 */
package app.webview2

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.net.HttpURLConnection

fun WebResourceRequest.toWebRequest(): WebRequest = WebRequest(
    url = url,
    method = method,
    headers = requestHeaders.toMutableMap()
)

/**
 * Always reports HTTP 200 and adds an X-FORGE-CACHE header of hit or miss taken from isFromCache,
 * so each served response shows whether its stream came from cache.
 */
fun InterceptResult.Intercepted.toWebResourceResponse(): WebResourceResponse? = WebResourceResponse(
    /* mimeType = */ mimeType,
    /* encoding = */ encoding,
    /* statusCode = */ HttpURLConnection.HTTP_OK,
    /* reasonPhrase = */ "Resource loaded",
    /* responseHeaders = */ buildCacheHeaders(isFromCache),
    /* data = */ data
)

private fun buildCacheHeaders(fromCache: Boolean): Map<String, String> {
    return mapOf(
        "X-FORGE-CACHE" to if (fromCache) "hit" else "miss"
    )
}
