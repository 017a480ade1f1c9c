package app.ironsource.bridge

import org.json.JSONObject

/**
 * Turns the page's server-parameters JSON object into the key/value map the SDK takes.
 */
internal class ServerParamsConverter {
    fun convert(json: String): Map<String, String> {
        // Throws JSONException when the text is not one JSON object.
        val params = JSONObject(json)
        // getString turns numbers and booleans into their text form.
        return params.keys().asSequence().associateWith { params.getString(it) }
    }
}
