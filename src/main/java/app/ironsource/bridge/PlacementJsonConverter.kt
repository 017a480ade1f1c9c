/*
 * Serializes an IronSource Placement into a JSON string with id, name, default flag and reward
 * fields. putOpt skips a null placement name or reward name, so those keys can be missing. The
 * other three keys are always written.
 */
package app.ironsource.bridge

import com.ironsource.mediationsdk.model.Placement
import org.json.JSONObject

class PlacementJsonConverter {
    fun toJson(placement: Placement): String? {
        return JSONObject().apply {
            put("placementId", placement.placementId)
            putOpt("placementName", placement.placementName)
            put("isDefault", placement.isDefault)
            putOpt("rewardedName", placement.rewardName)
            put("rewardedAmount", placement.rewardAmount)
        }.toString()
    }
}
