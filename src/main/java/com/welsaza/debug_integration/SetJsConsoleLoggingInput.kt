package com.welsaza.debug_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @property enableLogs true/false
 * @property logTag "your-log-tag" (optional)
 * @property callback Optional callback.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SetJsConsoleLoggingInput(
    val enableLogs: Boolean?,
    val logTag: String?,
    val callback: String?,
)
