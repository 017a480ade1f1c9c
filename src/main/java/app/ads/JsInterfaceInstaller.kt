/*
 * Connects rewarded ads to the web bridge: install wraps the shared JSON converter and a new
 * RewardedAdController in an AdMobJsInterface and registers it under the name "AdMob". Each call
 * creates a fresh controller, so loaded-ad state is not shared between installs.
 */
package app.ads

import lifecycle.ActivityProvider
import android.content.Context
import com.welsaza.admob_integration.AdMobJsInterface
import web.jsbridge.CallbackInvoker
import web.jsbridge.JsInterface
import web.jsbridge.JsInterfaceRegistry
import web.jsbridge.JsonConverterHolder

class JsInterfaceInstaller(
    private val jsInterfaceRegistry: JsInterfaceRegistry,
    private val jsInputParser: JsonConverterHolder,
    private val dynamicCallback: CallbackInvoker,
) {

    fun install(context: Context, activityProvider: ActivityProvider) {
        val adMobJsInterface = AdMobJsInterface(
            jsInputParser,
            RewardedAdController(
                context = context,
                activityProvider = activityProvider,
                dynamicCallback = dynamicCallback,
            ),
        )
        jsInterfaceRegistry.addInterface(JsInterface("AdMob", adMobJsInterface))
    }
}
