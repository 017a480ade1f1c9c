// Stand-in for Google Play Billing's BillingClient: a store that answers unpaid; only a test's own call stocks it or pays.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(listener!!)
    }

    var isReady = false
        private set

    /**
     * Setup finishes at once with OK on the caller's thread. The real client connects
     * asynchronously.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        stateListener.onBillingSetupFinished(ok())
    }

    fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, responseListener: ProductDetailsResponseListener) {
        val ids = params.productList.map { it.productId }
        responseListener.onProductDetailsResponse(ok(), products.filter { it.productId in ids })
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val ids = params.productDetailsParamsList.map { it.productDetails.productId }
        val purchase = payment?.takeIf { paid -> paid.products.any { it in ids } }
        if (purchase == null) {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "Purchase not paid"), null)
        } else {
            payment = null
            purchases.add(purchase)
            listener.onPurchasesUpdated(ok(), listOf(purchase))
        }
        return ok()
    }

    /**
     * The product type is ignored, and every kept purchase is listed.
     */
    fun queryPurchasesAsync(params: QueryPurchasesParams, responseListener: PurchasesResponseListener) {
        responseListener.onQueryPurchasesResponse(ok(), purchases.toList())
    }

    fun consumeAsync(params: ConsumeParams, responseListener: ConsumeResponseListener) {
        purchases.removeAll { it.purchaseToken == params.purchaseToken }
        responseListener.onConsumeResponse(ok(), params.purchaseToken)
    }

    private fun ok() = BillingResult(BillingResponseCode.OK, "")

    companion object {
        /** The products the store sells: none unless a test puts them here. */
        @JvmField
        val products = mutableListOf<ProductDetails>()

        /** A purchase a test has paid for: the next billing flow for its product ends with it. */
        @JvmField
        var payment: Purchase? = null

        /** Purchases bought and not consumed yet. */
        @JvmField
        val purchases = mutableListOf<Purchase>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}
