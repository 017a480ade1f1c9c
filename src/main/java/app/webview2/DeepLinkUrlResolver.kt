/*
 * Turns a deep-link URI into a web URL by appending its path, and any fragment, to the base URL.
 */
package app.webview2

import android.net.Uri

class DeepLinkUrlResolver(
    private val baseUrl: String
) {
    fun resolve(data: Uri): String {
        val urlSuffix = data.schemeSpecificPart.removePrefix("//")
        val url = if (data.fragment.isNullOrBlank()) {
            urlSuffix
        } else {
            "$urlSuffix#${data.fragment}"
        }
        return "$baseUrl$url"
    }
}
