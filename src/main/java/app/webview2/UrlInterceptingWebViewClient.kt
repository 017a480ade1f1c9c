/*
 * WebViewClient that lets a RequestInterceptor answer resource loads and routes link navigation.
 * shouldInterceptRequest maps the request, asks the interceptor, and either serves its stream or
 * falls back to the default handling. shouldOverrideUrlLoading sends safe-domain links to
 * settings, mailto links, trusted URLs and hosts outside the ad-domain list to the navigator, and
 * leaves the rest to the WebView.
 */
package app.webview2

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.UrlProvider
import com.welsaza.AppSettings

class UrlInterceptingWebViewClient(
    private val settings: AppSettings,
    private val externalLinkNavigator: AdEventReporter,
    private val urlProvider: UrlProvider,
    private val webRequestInterceptor: RequestInterceptor,
) : WebViewClient() {
    private fun isMailto(url: String) = url.startsWith("mailto:")

    private fun isNotInAllowedHosts(host: String?) =
        host !in urlProvider.getAdDomains()

    private fun isInExternalHosts(host: String?) =
        host in urlProvider.getSafeDomains()

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return when (val result = webRequestInterceptor.intercept(request.toWebRequest())) {
            is InterceptResult.Intercepted -> result.toWebResourceResponse()
            is InterceptResult.Skipped -> super.shouldInterceptRequest(view, request)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val urlLoaded = request.url.toString()

        val urlParsed = Uri.parse(urlLoaded)

        // Checked first, so a safe-domain host is always opened through settings even if it would
        // also match the later conditions.
        if (isInExternalHosts(urlParsed.host)) {
            settings.open(urlLoaded)
            return true
        }

        // A host missing from getAdDomains, including a null host, goes to the navigator, whose
        // returned Boolean becomes the override decision.
        return if (isMailto(urlLoaded) || urlProvider.isUrlTrusted(urlLoaded) || isNotInAllowedHosts(urlParsed.host)) {
            externalLinkNavigator.navigate(urlParsed)
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
