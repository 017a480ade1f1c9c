/*
 * Exposes WebView debugging switches and console-log settings to page JavaScript, forwarding each
 * call to a WebDebugController.
 */
package com.welsaza.debug_integration

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import web.jsbridge.JsonConverterHolder
import app.debug.WebDebugController

@Keep
class DebugJsInterface(
    private val inputParser: JsonConverterHolder,
    private val implementation: WebDebugController
) {

    @JavascriptInterface
    fun disableWebViewDebugging(): Unit =
        implementation.disableDebugging() ?: Unit

    @JavascriptInterface
    fun enableWebViewDebugging(): Unit =
        implementation.enableDebugging() ?: Unit

    @JavascriptInterface
    fun setJsConsoleLogging(params: String): Unit {
        // params is a JSON string; a literal null yields no input and the call is dropped, while
        // malformed JSON throws out of the parser.
        val input = inputParser
            .jsonConverter
            .moshi
            .adapter(SetJsConsoleLoggingInput::class.java)
            .fromJson(params)

        if(input != null) {
            implementation.setConsoleLogging(input)
        }
    }
}
