/*
 * Carries an error message, read back through message().
 */
package web.jsbridge

class ErrorData(private val message: String) {
    fun message(): String = message
}
