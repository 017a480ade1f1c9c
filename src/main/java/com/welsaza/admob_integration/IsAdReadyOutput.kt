package com.welsaza.admob_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * interface Output {
 *   // Boolean indicating if the ad is ready.
 *   isAdReady: boolean
 * }
 *
 *
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class IsAdReadyOutput(
    val isAdReady: Boolean,
)
