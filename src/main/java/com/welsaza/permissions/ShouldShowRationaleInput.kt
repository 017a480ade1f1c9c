/*
 * Carries a permission name and a callback string, both required, as JSON input.
 */
package com.welsaza.permissions

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShouldShowRationaleInput(
        val permission: String,
        val callback: String
)
