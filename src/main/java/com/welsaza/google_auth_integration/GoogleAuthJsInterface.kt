/*
 * Exposes login and logout calls to WebView JavaScript; each takes a JSON string, parses it with
 * Moshi into the matching input type and hands the result to the implementation.
 */
package com.welsaza.google_auth_integration

import googleauth.GoogleAuthImplementation
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import web.jsbridge.JsonConverterHolder

@Keep
internal class GoogleAuthJsInterface(
        private val inputParser: JsonConverterHolder,
        private val implementation: GoogleAuthImplementation
    ) {

    @JavascriptInterface
    fun startLogin(params: String) {
        // A JSON null parses to null, and the call is then skipped silently.
        inputParser.jsonConverter.moshi.adapter(StartLoginInput::class.java).fromJson(params)?.let {
            implementation.startLogin(it)
        }
    }

    @JavascriptInterface
    fun startLogout(params: String) {
        inputParser.jsonConverter.moshi.adapter(StartLogoutInput::class.java).fromJson(params)?.let {
            implementation.startLogout(it)
        }
    }

}
