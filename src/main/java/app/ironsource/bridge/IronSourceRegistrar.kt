/*
 * Builds the IronSource bridge and exposes it to JavaScript under the name "IronSource". A new
 * BannerController is passed to a new IronSourceCommandHandler, which IronSourceJsInterface wraps
 * together with the input parser. The handler and the controller share one ActivityProvider and
 * one CallbackInvoker.
 */
package app.ironsource.bridge

import com.welsaza.ironsource_integration.IronSourceJsInterface
import web.jsbridge.CallbackInvoker
import web.jsbridge.JsInterface
import web.jsbridge.JsInterfaceRegistry
import web.jsbridge.JsonConverterHolder
import lifecycle.ActivityProvider

class IronSourceRegistrar(
    private val jsInterfaceRegistry: JsInterfaceRegistry,
    private val ironSourceConfig: IronSourceConfig,
    private val jsInputParser: JsonConverterHolder,
    private val dynamicCallback: CallbackInvoker,
    private val activityProvider: ActivityProvider
) {
    /**
     * Each call builds a fresh handler and controller, each with its own banner state, and adds
     * one more interface entry.
     */
    fun register() {
        val ironSourceJsInterface = IronSourceJsInterface(
            jsInputParser,
            IronSourceCommandHandler(
                activityProvider,
                ironSourceConfig,
                dynamicCallback,
                BannerController(
                    activityProvider,
                    dynamicCallback
                )
            )
        )
        jsInterfaceRegistry.addInterface(JsInterface("IronSource", ironSourceJsInterface))
    }
}
