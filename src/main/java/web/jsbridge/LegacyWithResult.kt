/*
 * Calls name(result) with one argument, unlike the error-first WithResult form.
 */
package web.jsbridge

data class LegacyWithResult(
    override val name: String,
    val result: String,
) : CallType {

    override val callExpression: String
        get() = "$name($result)"
}
