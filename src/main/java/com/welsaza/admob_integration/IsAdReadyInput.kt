package com.welsaza.admob_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * interface Input {
 *   callback: string
 * }
 *
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class IsAdReadyInput(
    val callback: String,
)
