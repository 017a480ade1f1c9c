/*
 * Pairs an object with the JavaScript name WebViewInterfaceAdder registers it under.
 */
package web.jsbridge

data class JsInterface(
    val name: String,
    val jsInterface: Any,
)
