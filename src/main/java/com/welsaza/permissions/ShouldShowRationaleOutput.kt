/*
 * Carries a permission name and whether a rationale should be shown, as JSON output.
 */
package com.welsaza.permissions

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShouldShowRationaleOutput(
        val permission: String,
        val showRationale: Boolean
)
