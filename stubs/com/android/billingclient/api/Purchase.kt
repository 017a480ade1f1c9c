// Stand-in for Google Play Billing's Purchase, read from its JSON (productId, purchaseToken) with its signature.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {

    private val json = JSONObject(originalJson)

    val products: List<String>
        get() = listOf(json.optString("productId"))

    val purchaseToken: String
        get() = json.optString("purchaseToken")
}
