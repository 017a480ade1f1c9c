/*
 * Picks the injected call for legacy callbacks, which have no error slot: a non-null result,
 * passed as raw script text, gives name(result), and null gives name().
 */
package web.jsbridge

internal data class LegacyJsCallback(
    val name: String,
    val result: String?,
) {
    fun dispatch(jsMethodCaller: JsMethodCaller) {
        when {
            result != null -> {
                jsMethodCaller.inject(
                    LegacyWithResult(name, result),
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
