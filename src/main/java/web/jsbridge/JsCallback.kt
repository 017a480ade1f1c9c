/*
 * Turns callback data into exactly one CallType and injects it through the JsMethodCaller.
 */
package web.jsbridge

data class JsCallback(
    val name: String,
    val error: String?,
    val result: String?
) {
    fun dispatch(jsMethodCaller: JsMethodCaller) {
        // Error takes precedence over result when both are set; with neither, the call has no
        // arguments, so JsCallback("cb", null, null) injects cb().
        when {
            error != null -> {
                jsMethodCaller.inject(
                    CallType.WithError(name, error),
                )
            }

            result != null -> {
                jsMethodCaller.inject(
                    CallType.WithResult(name, result),
                )
            }

            else -> {
                jsMethodCaller.inject(
                    CallType.Default(name),
                )
            }
        }
    }
}
