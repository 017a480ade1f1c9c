/*
 * Checks the page's purchase, pending-purchase and Facebook login calls on MRInterface by the
 * scripts they send back and by what reaches the Facebook and Firebase event logs. Each test
 * clears the static product, purchase, payment and event state and starts a fresh activity. It
 * then seeds what it needs and calls the bridge. Last, it reads page.sent(), which runs the queued
 * main-thread work and returns the page scripts in order.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails
import com.android.billingclient.api.Purchase
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.welsaza.PageDriver
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Plays the page against MRInterface's purchase, Facebook and event calls, on the billing and Facebook stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PurchasePageTest {
    private lateinit var page: PageDriver
    private val gems = """{"productId":"gems","purchaseToken":"t1"}"""

    private fun mr(method: String, vararg args: Any?) = page.call("MRInterface", method, *args)

    private fun firebaseEvent(name: String) = FirebaseAnalytics.getInstance(page.activity).events.single { it.name == name }

    @Before
    fun start() {
        BillingClient.products.clear()
        BillingClient.purchases.clear()
        BillingClient.payment = null
        AppEventsLogger.events.clear()
        AppEventsLogger.purchases.clear()
        page = PageDriver()
        // Cleared after the activity starts, so only events from the test's own calls are counted.
        FirebaseAnalytics.getInstance(page.activity).events.clear()
    }

    @Test
    fun paidPurchaseReachesThePageUnderItsOfferAndIsLogged() {
        // The price is in micros: 1990000 / 1,000,000 = 1.99 EUR. It is logged to Facebook as
        // 1.990000 and to Firebase as 1.99.
        BillingClient.products += ProductDetails("gems", OneTimePurchaseOfferDetails(1990000, "EUR"))
        BillingClient.payment = Purchase(gems, "sig")

        assertEquals(true, mr("launchTwoStepAppPurchase", "gems", "u1", "offer7"))
        // The purchase JSON is quote-escaped so it fits inside a single-quoted script argument,
        // followed by the signature and the offer id.
        assertEquals(listOf("""purchaseSuccessful('{\"productId\":\"gems\",\"purchaseToken\":\"t1\"}', 'sig', 'offer7')"""), page.sent())
        assertEquals(BigDecimal("1.990000"), AppEventsLogger.purchases.single().amount)
        assertEquals(1.99f, firebaseEvent("purchase").params.getFloat("price"))
    }

    @Test
    fun unpaidOrUnknownProductEndsInPurchaseError() {
        BillingClient.products += ProductDetails("gems", null)

        // gems has no one-time offer, so it fails as not paid; coins was never seeded, so it fails
        // as not found. Each error names its offer.
        mr("launchTwoStepAppPurchase", "gems", "u1", "offer7")
        mr("launchTwoStepAppPurchase", "coins", "u1", "offer8")
        // the page gets percent signs as they were, not decoded
        mr("launchTwoStepAppPurchase", "gems", "u1", "spring%20sale")
        assertEquals(
            listOf("purchaseError('offer7', 'Purchase not paid')", "purchaseError('offer8', 'Product not found: coins')",
                "purchaseError('spring%20sale', 'Purchase not paid')"),
            page.sent()
        )
        assertTrue(AppEventsLogger.purchases.isEmpty())
    }

    @Test
    fun pendingPurchasesAreListedUntilConsumed() {
        mr("listPendingPurchases")
        BillingClient.purchases += Purchase(gems, "sig")
        mr("listPendingPurchases")
        mr("consume", "gems")
        mr("listPendingPurchases")

        val sent = page.sent()
        // The first and last listings are the same empty one: taken before the purchase was added
        // and after consume removed it.
        assertEquals(listOf("listPendingPurchasesCallback('[]')"), sent.slice(listOf(0, 2)).distinct())
        assertTrue(sent[1], sent[1].startsWith("listPendingPurchasesCallback('[") && "t1" in sent[1])
    }

    @Test
    fun facebookLoginSendsTheTokenThroughTheActivityResultAndLogoutConfirms() {
        val screen = shadowOf(page.activity)
        // The login screen's result reaches the app only as the activity's result.
        fun login(result: Int) {
            mr("openFacebookLogin")
            assertEquals(emptyList<String>(), page.sent())
            screen.receiveResult(screen.nextStartedActivityForResult.intent, result, null)
        }
        login(Activity.RESULT_CANCELED)
        // A cancelled login sends nothing to the page.
        assertEquals(emptyList<String>(), page.sent())
        login(Activity.RESULT_OK)
        mr("FacebookLogout")

        val sent = page.sent()
        // The token must be 36 characters of lowercase hex digits and hyphens.
        assertTrue(sent[0], sent[0].matches(Regex("facebookLoginCallback\\('[0-9a-f-]{36}'\\)")))
        assertEquals("facebookLogoutCallback(true)", sent[1])
    }
}
