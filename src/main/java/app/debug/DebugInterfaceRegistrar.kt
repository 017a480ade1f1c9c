/*
 * Wraps a new WebDebugController, built from the given activity provider and logger, in the debug
 * bridge object and adds it to the JS interface registry under the name "Debug"; each call creates
 * and adds another one.
 */
package app.debug

import com.welsaza.debug_integration.DebugJsInterface
import web.jsbridge.CallbackInvoker
import web.jsbridge.JsInterface
import web.jsbridge.JsInterfaceRegistry
import web.jsbridge.JsonConverterHolder
import lifecycle.ActivityProvider

class DebugInterfaceRegistrar(
    private val jsInterfaceRegistry: JsInterfaceRegistry,
    private val jsInputParser: JsonConverterHolder,
    private val dynamicCallback: CallbackInvoker,
) {
    fun registerDebugInterface(activityProvider: ActivityProvider, debugLogger: DebugLogger) {
        val debugJsInterface = DebugJsInterface(
            jsInputParser,
            WebDebugController(activityProvider, dynamicCallback, debugLogger)
        )
        jsInterfaceRegistry.addInterface(JsInterface("Debug", debugJsInterface))
    }
}
