/*
 * Holds one reward string, read and written through Moshi and kept from shrinking.
 */
package com.welsaza.admob_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class ShowAdOutput(
    val reward: String
)
