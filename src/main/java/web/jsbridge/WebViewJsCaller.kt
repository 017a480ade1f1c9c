/*
 * Runs script in the WebView by loading a javascript: URL, always posted to the main looper.
 */
package web.jsbridge

import android.os.Handler
import android.os.Looper
import android.webkit.WebView

class WebViewJsCaller(
    private val webView: WebView
) : JsMethodCaller {

    private val handler = Handler(Looper.getMainLooper())

    override fun evaluate(call: String) {
        handler.post {
            // Percent signs become %25 so URL decoding restores them instead of altering the
            // script.
            webView.loadUrl("javascript:${call.replace("%", "%25")}")
        }
    }
}
