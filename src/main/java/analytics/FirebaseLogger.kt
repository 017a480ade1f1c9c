/*
 * Maps EventLogger calls onto FirebaseAnalytics.logEvent. Plain events get an empty parameter
 * bundle. Purchases are logged under the name purchase with the product id and, when a one-time
 * offer exists, its price and currency. logValue logs an event named by the key, carrying one
 * double parameter under that same key.
 */
package analytics

import android.os.Bundle
import com.android.billingclient.api.ProductDetails
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal

class FirebaseLogger(
    private val firebaseAnalytics: FirebaseAnalytics
) : EventLogger {

    override fun logEvent(eventName: String) {
        firebaseAnalytics.logEvent(eventName, Bundle())
    }

    override fun logPurchase(productDetails: ProductDetails) {
        val params = Bundle().apply {
            putString("sku", productDetails.productId)
            putString("productId", productDetails.productId)
            // When oneTimePurchaseOfferDetails is null, price and currency are left out and the
            // event is still logged.
            productDetails.oneTimePurchaseOfferDetails?.apply {
                putFloat(
                    "price",
                    BigDecimal.valueOf(priceAmountMicros, 6).toFloat()
                )
                putString("currency", priceCurrencyCode)
            }
        }

        firebaseAnalytics.logEvent("purchase", params)
    }

    override fun logValue(key: String, value: Double) {
        val params = Bundle().apply {
            putDouble(key, value)
        }

        firebaseAnalytics.logEvent(key, params)
    }

    /**
     * This logger keeps no buffer of its own, so there is nothing to send here.
     */
    override fun flush() {
        // no-op
    }
}
