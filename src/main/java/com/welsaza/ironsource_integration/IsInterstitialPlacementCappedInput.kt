/*
 * Holds the required callback and placement strings, neither of which may be null.
 */
package com.welsaza.ironsource_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class IsInterstitialPlacementCappedInput(
    val callback: String,
    val placement: String,
)
