/*
 * Reads typed optional values from an org.json JSONObject and turns both a missing key and a value
 * the typed getter rejects into null. Each public getXOrNull delegates to a private getXSafe
 * wrapper, which passes the matching JSONObject getter to getSafely and casts the result back.
 */
package app.ironsource.bridge

import org.json.JSONObject

private fun getIntSafe(json: JSONObject, key: String): Int? {
    return getSafely(json, key, JSONObject::getInt) as Int?
}

private fun getDoubleSafe(json: JSONObject, key: String): Double? {
    return getSafely(json, key, JSONObject::getDouble) as Double?
}

private fun getBooleanSafe(json: JSONObject, key: String): Boolean? {
    return getSafely(json, key, JSONObject::getBoolean) as Boolean?
}

private fun getStringSafe(json: JSONObject, key: String): String? {
    return getSafely(json, key, JSONObject::getString) as String?
}

private fun getLongSafe(json: JSONObject, key: String): Long? {
    return getSafely(json, key, JSONObject::getLong) as Long?
}

// Returns null when the key is missing or its value can't be read by the getter
private fun getSafely(json: JSONObject, key: String, getter: (JSONObject, String) -> Any?): Any? {
    // JSONObject getters coerce where they can: {"age":"30"} gives 30 from getInt, and 3.7
    // truncates to 3, while {"age":"x"} throws and so yields null.
    return if (json.has(key)) {
        try {
            getter(json, key)
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }
}

internal fun getIntOrNull(json: JSONObject, key: String): Int? {
    return getIntSafe(json, key)
}

internal fun getDoubleOrNull(json: JSONObject, key: String): Double? {
    return getDoubleSafe(json, key)
}

internal fun getBooleanOrNull(json: JSONObject, key: String): Boolean? {
    return getBooleanSafe(json, key)
}

internal fun getStringOrNull(json: JSONObject, key: String): String? {
    return getStringSafe(json, key)
}

internal fun getLongOrNull(json: JSONObject, key: String): Long? {
    return getLongSafe(json, key)
}
