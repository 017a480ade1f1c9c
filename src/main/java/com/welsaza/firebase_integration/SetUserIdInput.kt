package com.welsaza.firebase_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @property id The user's ID.
 * @property callback Optional callback.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SetUserIdInput(
    val id: String,
    val callback: String?,
)
