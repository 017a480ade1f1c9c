/*
 * Registers each JsInterface on the WebView, so page scripts can reach its object under its name.
 */
package web.jsbridge

import android.webkit.WebView

class WebViewInterfaceAdder(
    private val webView: WebView,
): JsInterfaceRegistry {

    override fun addInterface(
        jsInterface: JsInterface,
    ) {
        webView.addJavascriptInterface(jsInterface.jsInterface, jsInterface.name)
    }
}
