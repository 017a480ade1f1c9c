/*
 * Hosts the WebView screen and wires the page's native bridges to it. onCreate builds the
 * controller from the application's URL and config objects and starts loading. Only in onLoaded
 * are the helpers attached, the ad, Facebook, billing, splash and banner bridges built and
 * installed, ad cookies written and the launch intent's URL loaded. Activity results are routed to
 * the file chooser, Google sign-in and Facebook, and permission results go to the permission
 * handler.
 */
package com.welsaza

import analytics.CompositeLogger
import analytics.CrashReporter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import app.debug.DebugLogger
import app.ironsource.bridge.IronSourceCallbacks
import app.ironsource.bridge.IronSourceListenerHub
import app.webview.AdCookieWriter
import app.webview.SplashScreen
import app.webview2.AdEventReporter
import app.webview2.AdWebViewController
import app.webview2.CachingWebRequestInterceptor
import app.webview2.DeepLinkSchemeMatcher
import app.webview2.DeepLinkUrlResolver
import app.webview2.FileChooserLauncher
import app.webview2.IntentUrlResolver
import appconfig.UrlProvider
import billing.InAppPurchaseFlow
import com.bumptech.glide.Glide
import com.welsaza.webengine.js.JsCallbacks
import com.welsaza.webengine.js.MisterJSInterfaceFactory
import com.welsaza.webengine.js.WebEngineJsInstaller
import googleauth.GoogleAuthImplementation
import handler.PermissionsHandler
import lifecycle.ActivityLifecycleHandler

/**
 * The start screen: creates the WebView and, once it stands, joins the page's bridges to it.
 */
class MainActivity : Activity(), AdWebViewController.WebViewListener {

    private val app get() = application as BaseApplication
    private val debugLogger = DebugLogger()
    private val eventLogger by lazy { CompositeLogger.create(this) }
    private val crashReporter by lazy { CrashReporter(eventLogger) }
    /**
     * Built at construction; picked media comes back through onActivityResult under request code
     * PICK_MEDIA, where deliverResult hands over the chosen URI.
     */
    private val fileChooser = FileChooserLauncher(ActivityResultLauncher(this, PICK_MEDIA) { it.toIntent() })
    /**
     * Assigned in onCreate before load is called, so the listener callbacks and back handling find
     * it set.
     */
    private lateinit var controller: AdWebViewController
    /**
     * Set only once onLoaded builds the bridges, so activity results that arrive earlier skip
     * Facebook.
     */
    private var facebookHelper: FacebookHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        controller = AdWebViewController(
            this,
            findViewById(R.id.webview_container),
            crashReporter,
            app.urlWrapper,
            IntentUrlResolver(
                app.urlWrapper,
                DeepLinkSchemeMatcher(UrlProvider.DEEP_LINK_SCHEME),
                DeepLinkUrlResolver(app.urlWrapper.getPrimaryUrl())
            ),
            app.configProvider
        )
        controller.load()
    }

    override fun onLoaded(webView: WebView) {
        controller.attach(
            fileChooser,
            app.settings,
            AdEventReporter(this),
            ActivityLifecycleHandler,
            debugLogger,
            CachingWebRequestInterceptor(Glide.with(applicationContext))
        )
        // The same callbacks object goes to the SDK listener hub and into the page bridge, so SDK
        // events reach the page in this WebView.
        val ironSourceCallbacks = IronSourceCallbacks.create(webView)
        IronSourceListenerHub(ironSourceCallbacks).registerListeners(application)
        // Shared by the Facebook helper and the billing flow, so both report to the page through
        // the controller.
        val jsCallbacks = JsCallbacks.create(controller)
        val misterJSInterface = MisterJSInterfaceFactory.create(
            ActivityLifecycleHandler,
            this,
            FacebookHelper(this, jsCallbacks).also { facebookHelper = it },
            SplashScreen(requireViewById(R.id.splash)),
            BannerView(requireViewById(R.id.iron_source_banner_layout)),
            InAppPurchaseFlow(this, jsCallbacks, eventLogger),
            eventLogger,
            ironSourceCallbacks,
            app.ironSourceConfig()
        )
        WebEngineJsInstaller.create(webView)
            .installAll(this, ActivityLifecycleHandler, misterJSInterface, debugLogger)
        // A cookie-write failure is recorded, and the intent's URL still loads afterwards.
        try {
            AdCookieWriter(app.urlWrapper).writeAdCookies()
        } catch (e: Exception) {
            crashReporter.recordCookieFlushFailure(e)
        }
        controller.loadFromIntent(intent)
    }

    override fun onFailed() {
        // The retry view lies under the splash.
        requireViewById<View>(R.id.splash).visibility = View.GONE
    }

    override fun onRetry() {
        recreate()
    }

    @Deprecated("The framework's back handling for a plain Activity")
    override fun onBackPressed() {
        // While controller.isUnlisted() holds, back navigates inside the page; otherwise the
        // default back handling applies.
        if (controller.isUnlisted()) controller.navigateBack() else super.onBackPressed()
    }

    @Deprecated("The framework's result callback for a plain Activity")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only PICK_MEDIA results go to the file chooser; Google sign-in filters by its own
        // request code, and Facebook gets every result.
        if (requestCode == PICK_MEDIA) fileChooser.deliverResult(data?.data)
        GoogleAuthImplementation.onActivityResult(requestCode, resultCode, data)
        facebookHelper?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        PermissionsHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private companion object {
        const val PICK_MEDIA = 1
    }
}
