/*
 * Chooses the URL an incoming Intent should open, trying in order a recents relaunch carrying a
 * url extra, a deep-link URI, a url extra, the intent's data string, and finally the secondary URL
 * from UrlProvider.
 */
package app.webview2

import analytics.DebugLog
import android.content.Intent
import app.webview.UrlProvider

class IntentUrlResolver(
    private val urlProvider: UrlProvider,
    private val schemeMatcher: DeepLinkSchemeMatcher,
    private val deepLinkUrlResolver: DeepLinkUrlResolver,
) {
    fun resolve(intent: Intent): String = resolveUrlFromIntent(intent)

    private fun resolveUrlFromIntent(intent: Intent) = when {
        // relaunched from recents with a url extra: open the secondary url instead
        (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0 &&
                intent.extras != null && intent.extras!!.containsKey("url") ->
            urlProvider.getSecondaryUrl()

        // Reached only when the recents check fails; matches already rules out null data, so the
        // !! here cannot throw.
        schemeMatcher.matches(intent.data) ->
            deepLinkUrlResolver.resolve(intent.data!!)

        else -> getUrlExtra(intent)?.also {
            DebugLog.log("NOTIFICATION URL IS: $it")
        }
            ?: (intent.dataString ?: urlProvider.getSecondaryUrl()).also {
                DebugLog.log("NOTIFICATION URL IS NULL")
            }
    }

    /**
     * Returns null when extras are absent or lack a url key.
     */
    private fun getUrlExtra(intent: Intent?): String? {
        return if (intent?.extras != null && intent.extras!!.containsKey("url")) {
            intent.getStringExtra("url")
        } else {
            null
        }
    }
}
