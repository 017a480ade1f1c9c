/*
 * Wraps the JsonConverter whose Moshi instance CallbackInvoker.invoke serializes results with.
 */
package web.jsbridge

class JsOutputSerializer(
    val jsonConverter: JsonConverter
)
