/*
 * Takes JsInterface objects to add, one call per interface.
 */
package web.jsbridge

interface JsInterfaceRegistry {
    fun addInterface(jsInterface: JsInterface)
}
