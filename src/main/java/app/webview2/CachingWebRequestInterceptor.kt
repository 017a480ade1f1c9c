package app.webview2

import android.net.Uri
import android.util.Log
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Serves requests on the custom scheme from Glide's disk cache, falling back to a network load of
 * the same URL over https.
 */
class CachingWebRequestInterceptor(
    private val glide: RequestManager,
    private val cacheableScheme: String = "forge-cache"
) : RequestInterceptor {
    override fun intercept(request: WebRequest): InterceptResult {
        val uri = request.url

        // skip URLs that don't correspond to our custom cacheable scheme
        if (uri.scheme != cacheableScheme) {
            return InterceptResult.Skipped
        }

        // rebuild URL with https scheme to load it over the network if cache fails
        val url = uri.buildUpon().scheme("https").build().let(Uri::toString)

        // Cache-only lookup first. A miss throws from get(), which sends control to the network
        // branch. Both loads block the calling thread.
        val (file, fromCache) = runCatching {
            glide.asFile()
                .onlyRetrieveFromCache(true)
                .load(url)
                .submit()
                .get() to true // if cache succeeds, mark as intercepted from cache
        }.getOrElse {
            // fetch from network if we fail to fetching from cache
            runCatching {
                // DiskCacheStrategy.ALL keeps the downloaded file, so the next request for the
                // same https URL is a cache hit.
                glide.asFile()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(url)
                    .submit()
                    .get() to false // if network succeeds, mark as intercepted but not from cache
            }.onFailure { Log.e(TAG, "Failed to load $url from network", it) }
                .getOrNull() ?: return InterceptResult.Skipped
        }

        // pick content type based on URL suffix, defaults to text/plain if unknown
        val contentType = when {
            // Matched against the full rebuilt URL, so a query or fragment after the extension
            // falls through to text/plain.
            url.endsWith(".jpeg", ignoreCase = true)
                    || url.endsWith(".jpg", ignoreCase = true) -> "image/jpg"

            url.endsWith(".png", ignoreCase = true) -> "image/png"
            url.endsWith(".webp", ignoreCase = true) -> "image/webp"
            url.endsWith(".gif", ignoreCase = true) -> "image/gif"
            url.endsWith(".svg", ignoreCase = true) -> "image/svg+xml"
            else -> "text/plain"
        }

        // Opening the file can still fail after a successful load; that case becomes Skipped
        // instead of throwing.
        return runCatching { InterceptResult.Intercepted(file.inputStream(), fromCache, contentType) }
            .onFailure { Log.e(TAG, "Failed to load ${file.path} from disk and also $url from network", it) }
            .getOrNull()
            ?: InterceptResult.Skipped
    }

    companion object {
        private const val TAG = "WebInterceptor"
    }
}
