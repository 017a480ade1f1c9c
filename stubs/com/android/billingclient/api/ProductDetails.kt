// Stand-in for Google Play Billing's ProductDetails (id and one-time offer price).
package com.android.billingclient.api

class ProductDetails(val productId: String, val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?) {

    class OneTimePurchaseOfferDetails(val priceAmountMicros: Long, val priceCurrencyCode: String)
}
