/*
 * Declares the URLs and domain lists a provider supplies; isUrlTrusted returns false unless an
 * implementation overrides it.
 */
package app.webview

interface UrlProvider {
    fun isUrlTrusted(url: String): Boolean = false

    fun getAdDomains(): List<String>
    fun getDefaultUrl(): String
    fun getCookieDomains(): List<String>
    fun getPrimaryUrl(): String
    fun getSecondaryUrl(): String
    fun getSafeSites(): List<String>
    fun getSafeDomains(): List<String>
}
