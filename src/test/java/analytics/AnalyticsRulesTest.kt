/*
 * Checks the analytics loggers against the recording fields of the Facebook, Firebase and
 * Crashlytics classes. It covers which standard Facebook event a logged key adds, how a product
 * without a one-time offer fares in the composite and Firebase loggers, and what the crash
 * reporter records, logs and flushes. These fields are kept between tests, so the @Before step
 * empties them first.
 */
package analytics

import com.android.billingclient.api.ProductDetails
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welsaza.PageDriver
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsRulesTest {
    private val context by lazy { RuntimeEnvironment.getApplication() }
    private val firebase by lazy { FirebaseAnalytics.getInstance(context) }
    private val crashlytics = FirebaseCrashlytics.getInstance()

    @Before
    fun clear() {
        // Emptied before each test so that single() and the flush count of 3 start from nothing.
        AppEventsLogger.events.clear()
        AppEventsLogger.purchases.clear()
        AppEventsLogger.flushes = 0
        firebase.events.clear()
        crashlytics.messages.clear()
        crashlytics.exceptions.clear()
    }

    @Test
    fun knownKeysAlsoSendTheirStandardFacebookEvent() {
        val logger = FacebookLogger(AppEventsLogger.newLogger(context))
        val standard = mapOf(
            "first_purchase" to AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
            "second_purchase" to AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO,
            "first_bid" to AppEventsConstants.EVENT_NAME_SPENT_CREDITS,
            "first_sub" to AppEventsConstants.EVENT_NAME_UNLOCKED_ACHIEVEMENT,
            "first_live_sub" to AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
            "invite" to AppEventsConstants.EVENT_NAME_DONATE,
            "other_key" to null
        )
        // Events are cleared per key, so the list holds only this call. A known key logs itself
        // and then its standard event, while other_key logs only itself because listOfNotNull
        // drops the null.
        for ((key, event) in standard) {
            AppEventsLogger.events.clear()
            logger.logValue(key, 5.0)
            assertEquals(listOfNotNull(key, event), AppEventsLogger.events.map { it.name })
        }
        logger.logValue("purchase", 5.0)
        // With 5.0 passed, the recorded purchase amount is 1.23, not the logged value.
        assertEquals(BigDecimal.valueOf(1.23), AppEventsLogger.purchases.single().amount)
    }

    @Test
    fun productWithoutOneTimeOfferStopsAtFacebookAndFirebaseAloneSendsItsIds() {
        // A product whose second argument, the one-time offer, is null.
        val noOffer = ProductDetails("gems", null)

        // The composite throws before Firebase sees anything, which the next line checks, so the
        // failure stops the chain at the Facebook logger.
        assertThrows(NullPointerException::class.java) { CompositeLogger.create(context).logPurchase(noOffer) }
        assertTrue(firebase.events.isEmpty())
        FirebaseLogger(firebase).logPurchase(noOffer)
        // On its own, the Firebase logger sends exactly two parameters for this product.
        assertEquals(setOf("sku", "productId"), firebase.events.single().params.keySet())
    }

    @Test
    fun crashReporterRecordsFailuresLogsThemAndFlushes() {
        val failure = IllegalStateException("no WebView")
        val reporter = CrashReporter(CompositeLogger.create(context))
        reporter.recordWebViewLoadFailure(failure)
        reporter.recordWebViewInflateFailure(failure)
        reporter.recordCookieFlushFailure(failure)
        val names = listOf("webview_failed_to_load", "webview_failed_to_inflate", "cookie_manager_failed_to_flush")
        // Each record call logs its event name to both Facebook and Firebase in call order, and
        // flushes Facebook once: three calls, three flushes.
        assertEquals(names, AppEventsLogger.events.map { it.name })
        assertEquals(names, firebase.events.map { it.name })
        assertEquals(3, AppEventsLogger.flushes)

        // A logger that fails does not reach the caller; the exception is still recorded.
        val failing = object : EventLogger by CompositeLogger(emptyList()) {
            override fun logEvent(eventName: String) = throw IllegalStateException()
        }
        CrashReporter(failing).recordWebViewLoadFailure(failure)
        // Three exceptions come from the first reporter and one from the failing one, so recording
        // happens even when logging throws.
        assertEquals(List(4) { failure }, crashlytics.exceptions)

        // MainActivity's reporter names the WebView package at start.
        PageDriver()
        assertTrue(crashlytics.messages.single().startsWith("[MisterWebView] WebPackage is"))
    }
}
