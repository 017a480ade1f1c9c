package com.draratix.android.sdk.utility

import android.webkit.WebView
import org.json.JSONObject

/**
 * Sends [event] with its [payload] to the page in [webView] as soon as it is built; call it on
 * the main thread.
 */
class JsEventMessage(webView: WebView, event: String, payload: String) {
    init {
        // quote escapes the payload, so quotes inside it cannot break the call.
        webView.loadUrl("javascript:$event(${JSONObject.quote(payload)});")
    }
}
