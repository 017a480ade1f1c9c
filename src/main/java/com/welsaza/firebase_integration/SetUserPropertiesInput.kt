package com.welsaza.firebase_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @property params A Map of string-keyed user property values.
 * @property callback Optional callback.
 */
@JsonClass(generateAdapter = true)
@Keep
public data class SetUserPropertiesInput(
    val params: MutableMap<String, Any?>,
    val callback: String?,
)
