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

    fun queryPurchase(productId: String): Boolean {
        // Only the id is passed; the second product field is always null here.
        return inAppPurchaseFlow.queryPurchase(PurchaseProduct(productId, null))
    }

    fun dispose() {
        inAppPurchaseFlow.dispose()
    }


}
