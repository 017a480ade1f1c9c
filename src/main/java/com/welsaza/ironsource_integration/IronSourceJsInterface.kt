/*
 * Exposes JavaScript-callable entry points that each take a JSON string, turn it into the matching
 * input class with the Moshi instance from the shared JsonConverterHolder, and pass the result to
 * IronSourceCommandHandler. Every method follows the same path: look up an adapter, parse, and
 * forward only when parsing yields a non-null object. Parsing errors are not caught here, so
 * malformed JSON or missing required fields raise out of the call instead of reaching the handler.
 */
package com.welsaza.ironsource_integration

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import app.ironsource.bridge.IronSourceCommandHandler

import web.jsbridge.JsonConverterHolder

@Keep
class IronSourceJsInterface(
        private val inputParser: JsonConverterHolder,
        private val implementation: IronSourceCommandHandler
) {

    @JavascriptInterface
    fun destroyBannerBottom(params: String) {
        // If parsing yields null, the handler is not called and the call returns without any
        // error.
        inputParser.jsonConverter.moshi.adapter(DestroyBannerBottomInput::class.java).fromJson(params)?.let {
            implementation.destroyBannerBottom(it)
        }
    }

    @JavascriptInterface
    fun init(params: String) {
        // InitInputJsonAdapter requires adUnits, so JSON that lacks it throws before init reaches
        // the handler.
        inputParser.jsonConverter.moshi.adapter(InitInput::class.java).fromJson(params)?.let {
            implementation.init(it)
        }
    }

    @JavascriptInterface
    fun isInterstitialPlacementCapped(params: String) {
        // Both callback and placement must be present and non-null, or parsing throws.
        inputParser.jsonConverter.moshi.adapter(IsInterstitialPlacementCappedInput::class.java).fromJson(params)?.let {
            implementation.isInterstitialPlacementCapped(it)
        }
    }

    @JavascriptInterface
    fun isInterstitialReady(params: String) {
        inputParser.jsonConverter.moshi.adapter(IsInterstitialReadyInput::class.java).fromJson(params)?.let {
            implementation.isInterstitialReady(it)
        }
    }

    @JavascriptInterface
    fun loadBannerBottom(params: String) {
        inputParser.jsonConverter.moshi.adapter(LoadBannerBottomInput::class.java).fromJson(params)?.let {
            implementation.loadBannerBottom(it)
        }
    }

    @JavascriptInterface
    fun loadInterstitial(params: String) {
        inputParser.jsonConverter.moshi.adapter(LoadInterstitialInput::class.java).fromJson(params)?.let {
            implementation.loadInterstitial(it)
        }
    }

    @JavascriptInterface
    fun showInterstitial(params: String?) {
        // Unlike the other methods, params may be null here. A null string forwards null straight
        // to the handler, while a string that parses to null forwards nothing.
        if (params == null) {
            implementation.showInterstitial(null)
        } else {
            inputParser.jsonConverter.moshi.adapter(ShowInterstitialInput::class.java).fromJson(params)?.let {
                implementation.showInterstitial(it)
            }
        }
    }
}
