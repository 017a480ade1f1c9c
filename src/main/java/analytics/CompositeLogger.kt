/*
 * Fans each analytics call out to a list of EventLogger implementations in list order. The
 * companion builds the default pair of Facebook and Firebase loggers from an Android Context.
 * Calls are forwarded synchronously, so an exception from one logger stops the loop before later
 * loggers get the call.
 */
package analytics

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

class CompositeLogger(private val loggers: List<EventLogger>) : EventLogger {

    override fun logEvent(eventName: String) {
        loggers.forEach { it.logEvent(eventName) }
    }

    override fun logPurchase(productDetails: ProductDetails) {
        loggers.forEach { it.logPurchase(productDetails) }
    }

    override fun logValue(key: String, value: Double) {
        loggers.forEach { it.logValue(key, value) }
    }

    override fun flush() {
        loggers.forEach { it.flush() }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): EventLogger {
            val facebookAnalytics = AppEventsLogger.newLogger(context)
            val facebookLogger = FacebookLogger(facebookAnalytics)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val firebaseLogger = FirebaseLogger(firebaseAnalytics)
            // The Facebook logger comes first in the list, so it receives each call before the
            // Firebase logger.
            return CompositeLogger(listOf(facebookLogger, firebaseLogger))
        }
    }
}
