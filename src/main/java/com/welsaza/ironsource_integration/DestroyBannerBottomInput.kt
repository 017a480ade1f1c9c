/*
 * Carries one nullable callback string, read from JSON by its adapter.
 */
package com.welsaza.ironsource_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DestroyBannerBottomInput(
    val callback: String?,
)
