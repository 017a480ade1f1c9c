package com.welsaza.admob_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * interface Input {
 *   observer: string
 * }
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class ShowAdInput(
    val observer: String,
)
