/*
 * Holds the callback string, which JSON must supply as non-null.
 */
package com.welsaza.google_auth_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StartLoginInput (
        val callback: String
)
