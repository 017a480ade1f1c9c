/*
 * Builds an IronSourceSegment from a JSON string, setting only the fields whose keys are present
 * and readable as the expected type, then copying each readable customKeys entry. Bad individual
 * fields are skipped through the JsonFieldReader helpers. Malformed JSON, or any exception from a
 * segment setter, results in null.
 */
package app.ironsource.bridge

import com.ironsource.mediationsdk.IronSourceSegment
import org.json.JSONObject
import java.util.concurrent.TimeUnit

internal class SegmentConverter {
    fun parseSegment(segmentJson: String): IronSourceSegment? {
        // Any parse failure discards the whole segment and returns null.
        return try {
            val segment = IronSourceSegment()
            val json = JSONObject(segmentJson)
            getIntOrNull(json, "age")?.let {
                segment.setAge(it)
            }
            getIntOrNull(json, "level")?.let {
                segment.setLevel(it)
            }
            getDoubleOrNull(json, "iapTotal")?.let {
                segment.setIAPTotal(it)
            }
            getBooleanOrNull(json, "paying")?.let {
                segment.setIsPaying(it)
            }
            getStringOrNull(json, "gender")?.let {
                segment.setGender(it)
            }
            getStringOrNull(json, "segmentName")?.let {
                segment.setSegmentName(it)
            }
            getLongOrNull(json, "userCreationDate")?.let {
                // The value is read as seconds and stored as milliseconds, so 1000 becomes
                // 1000000.
                segment.setUserCreationDate(TimeUnit.SECONDS.toMillis(it))
            }
            // customKeys is optional too; without it the segment has no custom keys.
            val custom = json.optJSONObject("customKeys") ?: JSONObject()
            for (key in custom.keys()) {
                // Entries that getString rejects are skipped one by one, and numbers become
                // strings, so {"tier":3} sets custom key "tier" to "3".
                getStringOrNull(custom, key)?.let {
                    segment.setCustom(key, it)
                }
            }
            segment
        } catch (e: Exception) {
            null
        }
    }
}
