/*
 * Wires each JavaScript bridge of the web engine onto one WebView. create builds the shared pieces
 * from that WebView: a registry that adds interfaces to it, a Moshi-based converter used both to
 * parse input and to serialize output, and a callback invoker that calls back into the page.
 * installAll then hands those same three objects to each installer or registrar in turn, pulling
 * per-feature configuration from the application object.
 */
package com.welsaza.webengine.js

import lifecycle.ActivityProvider
import android.content.Context
import android.webkit.WebView
import appkey.AppKeyJsInstaller
import com.welsaza.BaseApplication
import com.squareup.moshi.Moshi
import common.CommonJsRegistrar
import app.debug.DebugInterfaceRegistrar
import app.debug.DebugLogger
import extras.ExtrasJsInstaller
import app.ads.JsInterfaceInstaller
import app.ironsource.bridge.IronSourceRegistrar
import web.jsbridge.CallbackInvoker
import web.jsbridge.JsInterfaceRegistry
import web.jsbridge.JsOutputSerializer
import web.jsbridge.JsonConverter
import web.jsbridge.JsonConverterHolder
import web.jsbridge.WebViewInterfaceAdder
import web.jsbridge.WebViewJsCaller

class WebEngineJsInstaller(
        private val jsInterfaceRegistry: JsInterfaceRegistry,
        private val jsInputParser: JsonConverterHolder,
        private val dynamicCallback: CallbackInvoker
) {
    fun installAll(
            context: Context,
            activityProvider: ActivityProvider,
            misterJSInterface: MisterJSInterface,
            debugLogger: DebugLogger
    ) {

        JsInterfaceInstaller(jsInterfaceRegistry, jsInputParser, dynamicCallback)
                .install(context, activityProvider)

        CommonJsRegistrar(
                jsInterfaceRegistry,
                jsInputParser,
                dynamicCallback
        ).register()

        // Unlike the other registrations, this one needs neither the parser nor the callback
        // invoker.
        JsInterfaceRegistrar(misterJSInterface, jsInterfaceRegistry).register()

        // The application context must be a BaseApplication, otherwise this cast throws
        // ClassCastException and no later bridge is registered; the same holds for the two casts
        // below.
        val ironSourceConfig = (context.applicationContext as BaseApplication).ironSourceConfig()
        IronSourceRegistrar(
                jsInterfaceRegistry,
                ironSourceConfig,
                jsInputParser,
                dynamicCallback,
                activityProvider
        ).register()


        val appKey = (context.applicationContext as BaseApplication).appConfig().appKey
        AppKeyJsInstaller(
                jsInterfaceRegistry,
                jsInputParser,
                dynamicCallback
        ).install(context, activityProvider, appKey)

        DebugInterfaceRegistrar(
                jsInterfaceRegistry,
                jsInputParser,
                dynamicCallback
        ).registerDebugInterface(activityProvider, debugLogger)


        val extras = (context.applicationContext as BaseApplication).extrasConfig()
        val extrasInstaller = ExtrasJsInstaller(
                jsInterfaceRegistry,
                jsInputParser,
                dynamicCallback,
                extras
        )

        // The extras installer receives the application context, not the context passed in.
        extrasInstaller.install(context.applicationContext, activityProvider)
    }

    companion object {

        @JvmStatic
        fun create(webView: WebView): WebEngineJsInstaller {
            val jsInterfaceRegistry = WebViewInterfaceAdder(webView)
            // A fresh Moshi with no extra adapters is built on each call to create.
            val moshi = Moshi.Builder().build()
            val jsonConverter = JsonConverter(moshi)
            val jsInputParser = JsonConverterHolder(jsonConverter)
            val jsOutputSerializer = JsOutputSerializer(jsonConverter)
            val jsCaller = WebViewJsCaller(webView)
            // Output serializing and page calls are joined here, so every bridge reports results
            // through the same WebView.
            val dynamicCallback = CallbackInvoker(
                    jsOutputSerializer,
                    jsCaller
            )
            return WebEngineJsInstaller(
                    jsInterfaceRegistry = jsInterfaceRegistry,
                    jsInputParser = jsInputParser,
                    dynamicCallback = dynamicCallback
            )
        }
    }

}
