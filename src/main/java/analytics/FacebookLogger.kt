/*
 * Sends analytics to Facebook's AppEventsLogger. Plain events and flushes pass straight through. A
 * ProductDetails purchase is converted from micros to a decimal price. logValue logs the key with
 * its value and, for a fixed set of keys, also fires one of Facebook's standard events built from
 * constant parameters.
 */
package analytics

import android.os.Bundle
import com.android.billingclient.api.ProductDetails
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

class FacebookLogger(
    private val appEventsLogger: AppEventsLogger
) : EventLogger {

    override fun logEvent(eventName: String) {
        appEventsLogger.logEvent(eventName)
    }

    /**
     * The price is priceAmountMicros at scale 6, so 1990000 micros becomes 1.990000. Both the
     * price and the currency are read with !!, so the product must have one-time purchase offer
     * details.
     */
    override fun logPurchase(productDetails: ProductDetails) {
        val params = Bundle()
        // The same product id is stored under both the sku and productId keys.
        params.putString("sku", productDetails.productId)
        params.putString("productId", productDetails.productId)
        appEventsLogger.logPurchase(
            BigDecimal.valueOf(
                productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros,
                6
            ),
            Currency.getInstance(productDetails.oneTimePurchaseOfferDetails!!.priceCurrencyCode),
            params
        )
    }

    /**
     * The raw key is always logged as a custom event carrying value, and unmatched keys produce
     * only that event. A matching key also triggers a standard event whose value and parameters
     * are fixed and never depend on value.
     */
    override fun logValue(key: String, value: Double) {
        appEventsLogger.logEvent(key, value)
        when (key) {
            "first_purchase" -> logAddToCart()
            "second_purchase" -> logAddPaymentInfo()
            "first_bid" -> logSpentCredits()
            "first_sub" -> logAchievementUnlocked()
            "first_live_sub" -> logInitiatedCheckout()
            "invite" -> logDonate()
            "purchase" -> logPurchaseValue()
        }
    }

    /**
     * Logs a purchase of a fixed amount in EUR with the sku set to unknown, regardless of the
     * value passed to logValue.
     */
    private fun logPurchaseValue() {
        val params = Bundle()
        params.putString("sku", "unknown")
        appEventsLogger.logPurchase(BigDecimal.valueOf(1.23), Currency.getInstance("EUR"), params)
    }

    private fun logDonate() {
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_DONATE)
    }

    private fun logAchievementUnlocked() {
        val params = Bundle()
        params.putString("fb_description", "unknown")
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_UNLOCKED_ACHIEVEMENT, params)
    }

    /**
     * Initiated-checkout event with a fixed value of 123.0, one item, payment info marked
     * unavailable (0) and currency EUR.
     */
    private fun logInitiatedCheckout() {
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "{\"content\": \"unknown\"}")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "123")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "consumable")
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1)
        params.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 0)
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "EUR")
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, 123.0, params)
    }

    /**
     * Spent-credits event with the same fixed content, id and type as add-to-cart, but no
     * currency.
     */
    private fun logSpentCredits() {
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "{\"content\": \"unknown\"}")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "123")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "consumable")
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_SPENT_CREDITS, 123.0, params)
    }

    /**
     * Only the success flag is set to 1; no value is attached.
     */
    private fun logAddPaymentInfo() {
        val params = Bundle()
        params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, params)
    }

    /**
     * Add-to-cart event with a fixed value of 123.0 in EUR and placeholder content fields.
     */
    private fun logAddToCart() {
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "{\"content\": \"unknown\"}")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "123")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "consumable")
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "EUR")
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, 123.0, params)
    }

    /**
     * Forwards to the SDK so that it can send events queued by the calls above.
     */
    override fun flush() {
        appEventsLogger.flush()
    }
}
