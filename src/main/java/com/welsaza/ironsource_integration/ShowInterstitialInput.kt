/*
 * Moshi JSON model whose placement and callback strings are both optional.
 */
package com.welsaza.ironsource_integration

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShowInterstitialInput(
        val placement: String?,
        val callback: String?
)
