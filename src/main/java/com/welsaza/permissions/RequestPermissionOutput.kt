/*
 * Pairs a requested permission name with whether it was granted, for JSON exchange.
 */
package com.welsaza.permissions

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RequestPermissionOutput(
    val permission: String,
    val isGranted: Boolean
)
