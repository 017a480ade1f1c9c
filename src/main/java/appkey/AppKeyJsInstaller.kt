/*
 * Wraps a given app key in a page-callable object and adds it to the shared interface registry
 * where the page's bridges are collected.
 */
package appkey

import android.content.Context
import lifecycle.ActivityProvider
import web.jsbridge.CallbackInvoker
import web.jsbridge.JsInterface
import web.jsbridge.JsInterfaceRegistry
import web.jsbridge.JsonConverterHolder

/**
 * Gives the page the app key, under the name "AppKey".
 */
class AppKeyJsInstaller(
    private val jsInterfaceRegistry: JsInterfaceRegistry,
    private val jsInputParser: JsonConverterHolder,
    private val dynamicCallback: CallbackInvoker,
) {

    fun install(context: Context, activityProvider: ActivityProvider, appKey: String) {
        // Each call adds a fresh interface object, and its getAppKey returns appKey exactly as
        // passed here.
        jsInterfaceRegistry.addInterface(JsInterface("AppKey", AppKeyJsInterface(appKey)))
    }
}
