/*
 * Converts an IronSource error into a JSON object string with errorCode and errorMessage. putOpt
 * skips a null message, so that key is then left out.
 */
package app.ironsource.bridge

import com.ironsource.mediationsdk.logger.IronSourceError
import org.json.JSONObject

class IronSourceErrorConverter {

    fun toJson(ironSourceError: IronSourceError): String? {
        val json = JSONObject()
        json.putOpt("errorCode", ironSourceError.errorCode)
        json.putOpt("errorMessage", ironSourceError.errorMessage)
        return json.toString()
    }
}
