package com.welsaza.admob_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * interface Input {
 *   adUnit: string
 *
 *   callback: string
 * }
 *
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class LoadAdInput(
    val adUnit: String,
    val callback: String,
)
