/*
 * Snapshot of a WebView request's URL, method and headers, independent of the platform request
 * type.
 */
package app.webview2

import android.net.Uri

data class WebRequest(
    val url: Uri,
    val method: String,
    val headers: Map<String, String>
)
