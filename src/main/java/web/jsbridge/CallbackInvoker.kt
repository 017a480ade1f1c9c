/*
 * Reports outcomes to named JavaScript callbacks in error-first form. Each method builds a
 * JsCallback and dispatches it, so errors become name('message', null), results become name(null,
 * json) and resolve becomes name(). Error text is escaped and single-quoted before dispatch, and
 * results are serialized with the Moshi held by jsOutputSerializer.
 */
package web.jsbridge

class CallbackInvoker(
    val jsOutputSerializer: JsOutputSerializer,
    val jsMethodCaller: JsMethodCaller
) {

    fun reportUnknownError(
        callback: String
    ) {

        val callbackData = JsCallback(
            name = callback,
            error = "'Unknown error'",
            result = null
        )

        callbackData.dispatch(jsMethodCaller)
    }

    fun reportError(
        callback: String,
        error: ErrorData
    ) {

        // Escaping before quoting keeps the message a single JS string literal; for example, It's
        // becomes 'It\'s'.
        val callbackData = JsCallback(
            name = callback,
            error = "'"+escapeJs(error.message())+"'",
            result = null
        )

        callbackData.dispatch(jsMethodCaller)
    }

    fun reportMessage(
        callback: String,
        error: String
    ) {

        val callbackData = JsCallback(
            name = callback,
            error = "'"+escapeJs(error)+"'",
            result = null
        )

        callbackData.dispatch(jsMethodCaller)
    }

    fun reportThrowable(
        callback: String,
        error: Throwable
    ) {

        // A null localizedMessage becomes the text null, because escapeJs calls toString on it.
        val callbackData = JsCallback(
            name = callback,
            error = "'"+escapeJs(error.localizedMessage)+"'",
            result = null
        )

        callbackData.dispatch(jsMethodCaller)
    }

    fun resolve(
        callback: String
    ) {

        val callbackData = JsCallback(
            name = callback,
            error = null,
            result = null
        )

        callbackData.dispatch(jsMethodCaller)
    }

    fun invoke(
        callback: String,
        output: Any
    ) {

        // The adapter is looked up from the runtime class of output, and the JSON goes in
        // unquoted, giving for example cb(null, {"id":1}).
        val json = jsOutputSerializer.jsonConverter.moshi.adapter(output.javaClass).toJson(output)
        JsCallback(callback, null, json).dispatch(jsMethodCaller)
    }

    // Escapes a value so it can be placed inside a single-quoted JavaScript string.
    private fun escapeJs(value: String?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
