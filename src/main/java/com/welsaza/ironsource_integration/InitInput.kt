/*
 * Holds an optional app key, a required array of ad unit strings and an optional callback.
 */
package com.welsaza.ironsource_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class InitInput(
    val appKey: String?,
    val adUnits: Array<String>,
    val callback: String?,
)
