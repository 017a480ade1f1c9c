/*
 * Holds the permission name and callback string page script sends to request a permission.
 */
package com.welsaza.permissions

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RequestPermissionInput(
        val permission: String,
        val callback: String
)
