/*
 * Lets WebView JavaScript call three methods. Each parses a JSON string into the matching input
 * type with a shared Moshi and passes the result to RewardedAdController.
 */
package com.welsaza.admob_integration

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import app.ads.RewardedAdController
import web.jsbridge.JsonConverterHolder

@Keep
internal class AdMobJsInterface(
    private val inputParser: JsonConverterHolder,
    private val implementation: RewardedAdController,
) {
    @JavascriptInterface
    fun isAdReady(params: String) {
        // fromJson returns null for a JSON null literal, so the call is dropped; invalid JSON
        // throws instead.
        this.inputParser.jsonConverter.moshi.adapter(IsAdReadyInput::class.java).fromJson(params)?.let {
            this.implementation.isAdReady(it)
        }
    }

    @JavascriptInterface
    fun loadAd(params: String) {
        this.inputParser.jsonConverter.moshi.adapter(LoadAdInput::class.java).fromJson(params)?.let {
            this.implementation.loadAd(it)
        }
    }

    @JavascriptInterface
    fun showAd(params: String) {
        this.inputParser.jsonConverter.moshi.adapter(ShowAdInput::class.java).fromJson(params)?.let {
            this.implementation.showAd(it)
        }
    }
}
