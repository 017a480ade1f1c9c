/*
 * Carries only the callback string page script supplies when asking to open app settings.
 */
package com.welsaza.permissions

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LaunchAppSettingsInput(val callback: String)
