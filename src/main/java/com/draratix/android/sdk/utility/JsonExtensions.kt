package com.draratix.android.sdk.utility

import org.json.JSONObject

/**
 * The string under [name], or null when it is missing or JSON null.
 */
fun JSONObject.optionalString(name: String): String? = if (isNull(name)) null else optString(name)
