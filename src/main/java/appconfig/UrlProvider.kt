package appconfig

/**
 * This app's URLs and domains, all on this machine. The page's host stays in the WebView, the
 * safe domain opens outside the app, any other host goes to an outside app.
 */
object UrlProvider : app.webview.UrlProvider {
    const val HOST = "127.0.0.1"
    const val BASE_URL = "http://$HOST:8080/"
    const val SAFE_DOMAIN = "localhost"
    const val DEEP_LINK_SCHEME = "mdscore"

    override fun getAdDomains(): List<String> = listOf(HOST)

    override fun getDefaultUrl(): String = BASE_URL

    /**
     * The cookie domain is the full base URL, scheme and port included, not a bare host.
     */
    override fun getCookieDomains(): List<String> = listOf(BASE_URL)

    override fun getPrimaryUrl(): String = BASE_URL

    override fun getSecondaryUrl(): String = "${BASE_URL}home"

    /**
     * Only the home page counts as a safe site.
     */
    override fun getSafeSites(): List<String> = listOf(getSecondaryUrl())

    override fun getSafeDomains(): List<String> = listOf(SAFE_DOMAIN)
}
