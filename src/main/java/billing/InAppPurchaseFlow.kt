package billing

import analytics.EventLogger
import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.welsaza.webengine.js.JsCallbacks

/**
 * Buys the page's in-app products with Play Billing; outcomes reach the page through JsCallbacks and
 * bought products are logged to analytics.
 */
class InAppPurchaseFlow(
    private val activity: Activity,
    private val jsCallbacks: JsCallbacks,
    private val eventLogger: EventLogger
) : PurchasesUpdatedListener {

    /**
     * setListener routes every purchase result to onPurchasesUpdated; Play Billing requires
     * pending purchases enabled before build.
     */
    private val billingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    // The product being bought and its queried details: one billing flow runs at a time.
    private var product: PurchaseProduct? = null
    private var productDetails: ProductDetails? = null

    init {
        // The connection is started only here; after a disconnect isReady stays false for this
        // instance.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Readiness is checked through isReady when a purchase starts.
            }

            override fun onBillingServiceDisconnected() {
                // isReady already answers false while disconnected.
            }
        })
    }

    /**
     * First step of a purchase: queries the product's details, then launches its purchase.
     * Returns whether the query started.
     */
    fun queryPurchase(product: PurchaseProduct): Boolean {
        // false means no query was sent and no launch or callback will follow.
        if (!billingClient.isReady) {
            return false
        }
        val queryProduct = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(product.id)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(queryProduct)).build()
        billingClient.queryProductDetailsAsync(params) { _, productDetailsList ->
            this.product = product
            // An empty list leaves productDetails null, so launchPurchase reports "Product not
            // found".
            productDetails = productDetailsList.firstOrNull()
            launchPurchase(product.id)
        }
        return true
    }

    /** Second step: launches the billing flow for the queried product. */
    fun launchPurchase(productId: String?) {
        val details = productDetails
        // The id check stops a launch with details left from another product; a null id never
        // matches.
        if (details == null || details.productId != productId) {
            jsCallbacks.notifyPurchaseError("Product not found: $productId", product?.offerId)
            return
        }
        val flowProduct = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(flowProduct)).build()
        val billingResult = billingClient.launchBillingFlow(activity, params)
        // A failed launch is reported here; a started one answers later through
        // onPurchasesUpdated.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            jsCallbacks.notifyPurchaseError(billingResult.debugMessage, product?.offerId)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Results go under the last queried product's offer id, which is null before any query.
        val offerId = product?.offerId
        // A cancel, any other failure, or a null list all reach the page as one error.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            jsCallbacks.notifyPurchaseError(billingResult.debugMessage, offerId)
            return
        }
        for (purchase in purchases) {
            jsCallbacks.notifyPurchaseSuccess(purchase.originalJson, purchase.signature, offerId)
            // The logged details are the last queried product's, once for each purchase delivered.
            productDetails?.let { eventLogger.logPurchase(it) }
        }
    }

    /** Consumes the owned purchases of the product, so it can be bought again. */
    fun consume(productId: String) {
        // Only purchases that list this product id are consumed; the page is told nothing of the
        // outcome.
        billingClient.queryPurchasesAsync(inAppPurchases()) { _, purchases ->
            for (purchase in purchases.filter { productId in it.products }) {
                val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.consumeAsync(params) { _, _ -> }
            }
        }
    }

    /** Sends the page the purchases that are owned and not consumed yet. */
    fun listPendingPurchases() {
        billingClient.queryPurchasesAsync(inAppPurchases()) { _, purchases ->
            jsCallbacks.notifyPendingPurchases(purchases)
        }
    }

    /**
     * Call when the activity ends; after this isReady is false and no purchase starts.
     */
    fun dispose() {
        billingClient.endConnection()
    }

    private fun inAppPurchases() =
        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
}
