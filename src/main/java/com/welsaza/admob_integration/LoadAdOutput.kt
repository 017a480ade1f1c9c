package com.welsaza.admob_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * interface Output {
 *   adUnit: string
 * }
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class LoadAdOutput(
    val adUnit: String,
)
