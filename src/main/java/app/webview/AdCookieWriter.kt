/*
 * Sets the cookie "admob=1" on every cookie domain from the UrlProvider, then flushes the cookie
 * store.
 */
package app.webview

import android.webkit.CookieManager

class AdCookieWriter(private val urlProvider: UrlProvider) {

    fun writeAdCookies() {
        urlProvider.getCookieDomains().forEach { cookieDomain ->
            CookieManager.getInstance().setCookie(cookieDomain, "admob=1")
        }
        CookieManager.getInstance().flush()
    }

}
