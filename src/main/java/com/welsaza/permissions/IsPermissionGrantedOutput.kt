/*
 * Pairs a permission name with whether it is granted, for JSON exchange.
 */
package com.welsaza.permissions

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class IsPermissionGrantedOutput(
    val permission: String,
    val isGranted: Boolean)
