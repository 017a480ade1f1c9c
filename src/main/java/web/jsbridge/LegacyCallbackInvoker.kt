/*
 * Invokes a callback in single-argument style: name(result) when a result is given, otherwise
 * name().
 */
package web.jsbridge

class LegacyCallbackInvoker(
    private val jsMethodCaller: JsMethodCaller,
) {

    fun invokeLegacy(callback: String, result: String? = null) {
        val callbackData = LegacyJsCallback(
            name = callback,
            result = result,
        )

        callbackData.dispatch(jsMethodCaller)
    }
}
