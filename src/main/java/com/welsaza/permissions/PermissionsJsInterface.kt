/*
 * Exposes four methods to WebView page script. Each takes one JSON string, decodes it with Moshi
 * into the matching input class, and passes the result to PermissionsHandler. Nothing is returned
 * to the script; any reply goes through the handler, using the callback string carried in the
 * input.
 */
package com.welsaza.permissions

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import handler.PermissionsHandler
import web.jsbridge.JsonConverterHolder

@Keep
class PermissionsJsInterface(
        private val inputParser: JsonConverterHolder,
        private val implementation: PermissionsHandler
) {

    @JavascriptInterface
    fun isPermissionGranted(params: String) {
        // The adapter is fetched from the shared Moshi on every call, and Moshi picks the matching
        // ...JsonAdapter class for a @JsonClass type. The literal JSON null gives null and skips
        // the handler. Malformed text or a missing member throws out of this method.
        inputParser.jsonConverter.moshi
                .adapter(
                        IsPermissionGrantedInput::class.java
                ).fromJson(
                        params
                )?.let {
                    implementation.isPermissionGranted(it)
                }
    }

    @JavascriptInterface
    fun launchAppSettings(params: String) {
        inputParser.jsonConverter.moshi
                .adapter(
                        LaunchAppSettingsInput::class.java
                ).fromJson(
                        params
                )?.let {
                    implementation.launchAppSettings(it)
                }
    }

    @JavascriptInterface
    fun requestPermission(params: String) {
        inputParser.jsonConverter.moshi
                .adapter(
                        RequestPermissionInput::class.java
                ).fromJson(
                        params
                )?.let {
                    implementation.requestPermission(it)
                }
    }

    @JavascriptInterface
    fun shouldShowPermissionRationale(params: String) {
        inputParser.jsonConverter.moshi
                .adapter(
                        ShouldShowRationaleInput::class.java
                ).fromJson(
                        params
                )?.let {
                    implementation.shouldShowPermissionRationale(it)
                }
    }

}
