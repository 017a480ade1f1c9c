package com.welsaza.webengine.js

import billing.InAppPurchaseFlow
import billing.PurchaseProduct

/**
 * Thin pass-through, so all purchase state lives in the flow.
 */
class InAppPurchaseBridge(private val inAppPurchaseFlow: InAppPurchaseFlow) {

    fun launchPurchase(productId: String?) {
        inAppPurchaseFlow.launchPurchase(productId)
    }

    fun queryPurchase(productId: String, offerId: String?): Boolean {
        // The offer id travels with the product, so the outcome reaches the page under it.
        return inAppPurchaseFlow.queryPurchase(PurchaseProduct(productId, offerId))
    }

    fun consume(productId: String) {
        inAppPurchaseFlow.consume(productId)
    }

    fun listPendingPurchases() {
        inAppPurchaseFlow.listPendingPurchases()
    }

    fun dispose() {
        inAppPurchaseFlow.dispose()
    }


}
