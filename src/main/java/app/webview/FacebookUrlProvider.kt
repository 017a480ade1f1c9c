/*
 * Wraps a UrlProvider and delegates every method except getAdDomains, which appends two Facebook
 * hosts.
 */
package app.webview

class FacebookUrlProvider(private val wrappedUrlProvider: UrlProvider) :
    UrlProvider by wrappedUrlProvider {

    override fun getAdDomains(): List<String> =
        wrappedUrlProvider.getAdDomains()
            .plus("www.facebook.com")
            .plus("m.facebook.com")
}
