/*
 * Wraps the Moshi instance used to serialize callback results to JSON.
 */
package web.jsbridge

import com.squareup.moshi.Moshi

class JsonConverter(
    val moshi: Moshi
)
