package analytics

import com.android.billingclient.api.ProductDetails

/**
 * One analytics destination: named events, purchases and valued events, sent on flush().
 */
interface EventLogger {
    fun logEvent(eventName: String)
    fun logPurchase(productDetails: ProductDetails)
    fun logValue(key: String, value: Double)
    /**
     * Nothing is promised sent before this call; call it when events must leave.
     */
    fun flush()
}
