// Stand-in for Google Play Billing's PurchasesUpdatedListener (a billing flow's outcome).
package com.android.billingclient.api

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}
