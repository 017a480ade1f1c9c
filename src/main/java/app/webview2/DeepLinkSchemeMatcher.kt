/*
 * Reports true only when the URI is non-null and its scheme equals the configured deep-link
 * scheme.
 */
package app.webview2

import android.net.Uri

class DeepLinkSchemeMatcher(
    private val deepLinkScheme: String
) {
    fun matches(uri: Uri?): Boolean {
        return uri != null && uri.scheme == deepLinkScheme
    }
}
