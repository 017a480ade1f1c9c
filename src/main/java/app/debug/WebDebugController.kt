/*
 * Turns WebView content debugging on or off and applies the console logging settings from bridge
 * input to the shared DebugLogger.
 */
package app.debug

import android.webkit.WebView
import com.welsaza.debug_integration.SetJsConsoleLoggingInput
import web.jsbridge.CallbackInvoker
import lifecycle.ActivityProvider

/**
 * Each action runs on the UI thread; it returns null when no activity is available.
 */
class WebDebugController(
    private val activityProvider: ActivityProvider,
    private val dynamicCallback: CallbackInvoker,
    private val debugLogger: DebugLogger,
) {
    fun disableDebugging(): Unit? =
        activityProvider.getActivity()?.runOnUiThread { disableWebContentsDebugging() }

    fun enableDebugging(): Unit? =
        activityProvider.getActivity()?.runOnUiThread { enableWebContentsDebugging() }

    fun setConsoleLogging(input: SetJsConsoleLoggingInput): Unit? =
        activityProvider.getActivity()?.runOnUiThread { applyConsoleLogging(input, this) }

    /**
     * Every input field is optional, and a null one leaves its setting unchanged; the callback, if
     * given, is resolved only after the logger has been updated.
     */
    private fun applyConsoleLogging(input: SetJsConsoleLoggingInput, controller: WebDebugController) {
        input.enableLogs?.let { controller.debugLogger.setEnabled(it) }
        input.logTag?.let { controller.debugLogger.setTag(it) }
        input.callback?.let { controller.dynamicCallback.resolve(it) }
    }

    /**
     * setWebContentsDebuggingEnabled is a static WebView call, so it applies to every WebView in
     * the app, not one instance.
     */
    private fun disableWebContentsDebugging() {
        WebView.setWebContentsDebuggingEnabled(false)
    }

    private fun enableWebContentsDebugging() {
        WebView.setWebContentsDebuggingEnabled(true)
    }
}
