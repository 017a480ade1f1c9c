/*
 * Drives MainActivity's WebView under Robolectric. Most tests build a PageDriver, take the
 * WebViewClient or WebChromeClient the activity installed from the WebView's shadow, and call it
 * as the system would. They then read the started intents, loaded URLs or responses. The cache
 * test uses localHttps, whose certificate stays HttpsURLConnection's default trust until
 * defaultSockets is put back. BrokenWebView lets one test make WebView construction throw and then
 * succeed.
 */
package app.webview2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import appconfig.UrlProvider
import com.bumptech.glide.Glide
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.welsaza.MainActivity
import com.welsaza.PageDriver
import com.welsaza.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/** The WebView as MainActivity sets it up: start URL, links, cached resources, file chooser, retry, back, cookies. */
@RunWith(RobolectricTestRunner::class)
class WebViewBehaviourTest {
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun startUrlComesFromTheLaunchingIntent() {
        val base = UrlProvider.getPrimaryUrl()
        val cases = listOf(
            Intent(Intent.ACTION_VIEW, Uri.parse("${UrlProvider.DEEP_LINK_SCHEME}://scores/today#live"))
                to "${base}scores/today#live",
            Intent(Intent.ACTION_VIEW, Uri.parse("${UrlProvider.DEEP_LINK_SCHEME}://scores")) to "${base}scores",
            Intent().putExtra("url", "${base}news/1") to "${base}news/1",
            Intent().putExtra("url", "${base}news/1").addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
                to UrlProvider.getSecondaryUrl(),
            Intent(Intent.ACTION_VIEW, Uri.parse("${base}match/7")) to "${base}match/7",
        )
        for ((intent, url) in cases) assertEquals(url, PageDriver(intent).startUrl)
    }

    @Test
    fun linksOpenOutsideOrStayByHost() {
        val page = PageDriver()
        val client = shadowOf(page.webView).webViewClient
        val started = shadowOf(page.activity)
        // true means the app took the URL and the WebView must not load it; false lets the WebView
        // load it itself.
        fun open(url: String) = client.shouldOverrideUrlLoading(page.webView, request(url))

        // safe domain: AppSettings opens it outside the app
        assertTrue(open("http://${UrlProvider.SAFE_DOMAIN}/terms"))
        // nextStartedActivity removes the intent it returns, so each check reads the next launch,
        // and the final null shows that the in-app URLs started nothing.
        assertEquals("http://${UrlProvider.SAFE_DOMAIN}/terms", started.nextStartedActivity.dataString)
        // mailto and hosts outside the ad domains: AdEventReporter hands them to another app
        for (url in listOf("mailto:help@${UrlProvider.SAFE_DOMAIN}", "http://127.0.0.2/promo")) {
            assertTrue(open(url))
            started.nextStartedActivity.let {
                assertEquals(Intent.ACTION_VIEW, it.action)
                assertEquals(url, it.dataString)
            }
        }
        // ad domains (with the two Facebook hosts) stay in the WebView
        for (url in listOf("${UrlProvider.BASE_URL}next", "https://www.facebook.com/x", "https://m.facebook.com/x")) {
            assertFalse(open(url))
        }
        assertNull(started.nextStartedActivity)
    }

    @Test
    fun forgeCacheRequestsAreServedFromGlidesCacheElseTheNetwork() {
        // Resets Glide's singleton so no instance from an earlier test is reused here.
        Glide.tearDown()
        val hits = mutableListOf<String>()
        // The server records each path it serves and answers with a body naming it, so hits shows
        // which requests reached the network.
        val server = localHttps { path -> hits += path; "body of $path".toByteArray() }
        val page = PageDriver()
        val client = shadowOf(page.webView).webViewClient
        val port = server.address.port
        val pool = Executors.newSingleThreadExecutor()
        // the WebView asks on its own thread; Glide will not block the main one
        fun fetch(url: String) = pool.submit<Triple<String, String, String>?> {
            // A null response means the app left the request to the WebView. Otherwise the mime
            // type, the X-FORGE-CACHE header and the body are read on the pool thread.
            client.shouldInterceptRequest(page.webView, request(url))?.let {
                Triple(it.mimeType, it.responseHeaders["X-FORGE-CACHE"]!!, it.data.readBytes().decodeToString())
            }
        }.get(30, TimeUnit.SECONDS)
        try {
            assertEquals(Triple("image/png", "miss", "body of /logo.png"), fetch("forge-cache://127.0.0.1:$port/logo.png"))
            // Same URL again: it is served from the cache, marked hit, and not sent to the server.
            assertEquals(Triple("image/png", "hit", "body of /logo.png"), fetch("forge-cache://127.0.0.1:$port/logo.png"))
            assertEquals(Triple("text/plain", "miss", "body of /app.js"), fetch("forge-cache://127.0.0.1:$port/app.js"))
            // Only the forge-cache scheme is intercepted; an http URL gives null even though the
            // server is up.
            assertNull(fetch("http://127.0.0.1:$port/plain.png"))
            assertEquals(listOf("/logo.png", "/app.js"), hits)
            server.stop(0)
            // not cached and the network fails: left to the WebView
            assertNull(fetch("forge-cache://127.0.0.1:$port/gone.gif"))
        } finally {
            server.stop(0)
            pool.shutdown()
            // Puts back the factory localHttps replaced, so later tests do not trust only the
            // throwaway certificate.
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultSockets)
        }
    }

    @Test
    fun fileChooserOpensThePickerAndHandsTheImageOrTheCancelToThePageOnce() {
        val page = PageDriver()
        val chosen = mutableListOf<List<Uri>?>()
        // Opens the chooser with a callback that records what the page receives, then returns the
        // picker intent the activity started for a result.
        fun choose(): Intent {
            shadowOf(page.webView).webChromeClient
                .onShowFileChooser(page.webView, ValueCallback { chosen += it?.toList() }, null)
            return shadowOf(page.activity).nextStartedActivityForResult.intent
        }
        val picker = choose()
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.action)
        assertEquals("image/*", picker.type)
        val image = Uri.parse("content://media/picker/0/images/5")
        // The same OK result is delivered twice, but only one image list may reach the page.
        repeat(2) { shadowOf(page.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(image)) }
        shadowOf(page.activity).receiveResult(choose(), Activity.RESULT_CANCELED, null)
        assertEquals(listOf(listOf(image), null), chosen)
    }

    @Test
    @Config(shadows = [BrokenWebView::class])
    fun aWebViewThatCannotBeCreatedShowsRetryWhichRetries() {
        // While set, every WebView construction throws, so the activity cannot create its WebView
        // and shows the retry view instead.
        BrokenWebView.broken = true
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val retry = screen.get().requireViewById<View>(R.id.retryView)
        assertEquals(View.VISIBLE, retry.visibility)
        BrokenWebView.broken = false
        retry.requireViewById<View>(R.id.webview_error_retry).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val container = screen.get().requireViewById<android.view.ViewGroup>(R.id.webview_container)
        val webView = (0 until container.childCount).map(container::getChildAt).filterIsInstance<WebView>().single()
        assertEquals(UrlProvider.getSecondaryUrl(), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun backGoesThroughHistoryThenToTheSecondaryUrlWhereItLeaves() {
        val page = PageDriver()
        val web = shadowOf(page.webView)
        page.webView.loadUrl("${UrlProvider.BASE_URL}match/7")
        web.setCanGoBack(true)
        page.activity.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        // With no history left, back clears the history and loads the secondary URL rather than
        // closing the activity.
        web.setCanGoBack(false)
        page.activity.onBackPressed()
        assertTrue(web.wasClearHistoryCalled())
        assertEquals(UrlProvider.getSecondaryUrl(), web.lastLoadedUrl)
        assertFalse(page.activity.isFinishing)
        // A third press, now on the secondary URL, finishes the activity; goBack still ran only
        // once.
        page.activity.onBackPressed()
        assertTrue(page.activity.isFinishing)
        assertEquals(1, web.goBackInvocations)
    }

    @Test
    fun cookiesMarkTheCacheAndTheAdDomains() {
        PageDriver()
        val cookies = CookieManager.getInstance()
        // getCookie returns all cookies for the URL in one string, so each check looks for its
        // name=value pair within it.
        assertTrue(cookies.getCookie(UrlProvider.getDefaultUrl()).contains("forge-cache=1"))
        for (domain in UrlProvider.getCookieDomains()) assertTrue(cookies.getCookie(domain).contains("admob=1"))
    }

    /**
     * Read when JUnit builds the test instance, before any localHttps call in that test replaces
     * the default factory.
     */
    private val defaultSockets = HttpsURLConnection.getDefaultSSLSocketFactory()

    /** An HTTPS server on this machine with a throwaway certificate the app's connections trust. */
    private fun localHttps(body: (String) -> ByteArray): HttpsServer {
        // createTempFile only reserves a unique path; the empty file is removed so keytool creates
        // a new keystore there.
        val store = File.createTempFile("local", ".p12").apply { delete() }
        ProcessBuilder(
            "${System.getProperty("java.home")}/bin/keytool", "-genkeypair", "-keyalg", "EC", "-alias", "local",
            "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
            "-keystore", store.path, "-storepass", "secret", "-validity", "1"
        ).start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "secret".toCharArray()) } }
        // The same store gives the server its key and the client its only trusted certificate, so
        // connections trust this server and nothing else.
        val tls = SSLContext.getInstance("TLS").apply {
            init(
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                    .apply { init(keys, "secret".toCharArray()) }.keyManagers,
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers,
                null
            )
        }
        // Process-wide: every HttpsURLConnection created after this uses the new factory until it
        // is set back.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        return HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/") { exchange ->
                val bytes = body(exchange.requestURI.path)
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }
}

/** The system WebView failing to start while [broken] is set. */
@Implements(WebView::class)
class BrokenWebView : ShadowWebView() {
    /**
     * Takes the place of WebView's constructor with this signature in tests that list this shadow;
     * it throws only while broken is set.
     */
    @Implementation
    protected fun __constructor__(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,
        javaScriptInterfaces: Map<String, Any>?, privateBrowsing: Boolean,
    ) {
        if (broken) throw IllegalStateException("no WebView package")
    }

    companion object {
        var broken = false
    }
}
