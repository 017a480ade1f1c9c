package com.welsaza.firebase_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @property eventName The name of the analytics event.
 * @property params A Map of string-keyed values for additional event details.
 * @property callback Optional callback.
 */
@JsonClass(generateAdapter = true)
@Keep
public data class LogEventInput(
    val eventName: String,
    val params: Map<String, Any>?,
    val callback: String?,
)
