// Stand-in for the Facebook SDK's AppEventsLogger: keeps logged events, purchases and flushes, readable back.
package com.facebook.appevents

import android.app.Application
import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor() {

    data class Event(val name: String, val valueToSum: Double?, val parameters: Bundle?)

    data class Purchase(val amount: BigDecimal, val currency: Currency, val parameters: Bundle)

    fun logEvent(eventName: String) {
        events.add(Event(eventName, null, null))
    }

    fun logEvent(eventName: String, valueToSum: Double) {
        events.add(Event(eventName, valueToSum, null))
    }

    fun logEvent(eventName: String, parameters: Bundle) {
        events.add(Event(eventName, null, parameters))
    }

    fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle) {
        events.add(Event(eventName, valueToSum, parameters))
    }

    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, parameters: Bundle) {
        purchases.add(Purchase(purchaseAmount, currency, parameters))
    }

    /**
     * This stub only counts calls; the SDK's flush sends queued events.
     */
    fun flush() {
        flushes++
    }

    companion object {
        @JvmField
        val events = mutableListOf<Event>()

        @JvmField
        val purchases = mutableListOf<Purchase>()

        @JvmField
        var flushes = 0

        @JvmField
        var activatedApp: Application? = null

        /**
         * The context is ignored, and every logger records into the same shared lists.
         */
        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger()

        @JvmStatic
        fun activateApp(application: Application) {
            activatedApp = application
        }
    }
}
