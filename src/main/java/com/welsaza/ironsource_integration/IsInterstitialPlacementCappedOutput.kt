/*
 * Holds one required Boolean, isCapped.
 */
package com.welsaza.ironsource_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class IsInterstitialPlacementCappedOutput(
    val isCapped: Boolean,
)
