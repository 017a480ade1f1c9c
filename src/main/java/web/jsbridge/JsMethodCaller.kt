/*
 * Takes a script call, as a string, to evaluate.
 */
package web.jsbridge

interface JsMethodCaller {
    fun evaluate(call: String)
}
