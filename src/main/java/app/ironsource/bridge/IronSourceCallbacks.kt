/*
 * Turns ad events into calls of named JavaScript functions through a LegacyCallbackInvoker. Each
 * method picks one function name and at most one argument string. Plain strings are wrapped in
 * single quotes, booleans become true or false, and errors and placements are passed as JSON built
 * by the two converters. create wires this chain for a WebView.
 */
package app.ironsource.bridge

import android.webkit.WebView
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import web.jsbridge.LegacyCallbackInvoker
import web.jsbridge.WebViewJsCaller

class IronSourceCallbacks(
    private val legacyCallback: LegacyCallbackInvoker,
    private val placementConverter: PlacementJsonConverter = PlacementJsonConverter(),
    private val ironSourceErrorConverter: IronSourceErrorConverter = IronSourceErrorConverter(),
) {
    fun sendAdvertiserId(advertiserId: String) {
        legacyCallback.invokeLegacy("onAdvertiserId", "'$advertiserId'")
    }

    fun ironInitialized() {
        legacyCallback.invokeLegacy("onIronInitialized")
    }

    fun interstitialClicked() {
        legacyCallback.invokeLegacy("onInterstitialAdClicked")
    }

    fun interstitialClosed() {
        legacyCallback.invokeLegacy("onInterstitialAdClosed")
    }

    fun interstitialLoadFailed(ironSourceError: IronSourceError?) {
        // The error must not be null, or !! throws. Nothing is sent if the conversion gives null,
        // and the same holds for the other error methods.
        ironSourceErrorConverter.toJson(ironSourceError!!)?.let {
            legacyCallback.invokeLegacy("onInterstitialAdLoadFailed", it)
        }
    }

    fun interstitialOpened() {
        legacyCallback.invokeLegacy("onInterstitialAdOpened")
    }

    fun interstitialReady() {
        legacyCallback.invokeLegacy("onInterstitialAdReady")
    }

    fun interstitialShowFailed(ironSourceError: IronSourceError?) {
        ironSourceErrorConverter.toJson(ironSourceError!!)?.let {
            legacyCallback.invokeLegacy("onInterstitialAdShowFailed", it)
        }
    }

    fun interstitialShowSucceeded() {
        legacyCallback.invokeLegacy("onInterstitialAdShowSucceeded")
    }

    fun interstitialPlacementCapped(value: Boolean) {
        // value.toString() sends true or false without quotes.
        legacyCallback.invokeLegacy("onInterstitialPlacementCapped", value.toString())
    }

    fun rewardedVideoClicked(placement: Placement) {
        // The placement JSON is passed as the argument as it stands, with no quotes added.
        val json = placementConverter.toJson(placement)
        legacyCallback.invokeLegacy("onRewardedVideoAdClicked", json)
    }

    fun rewardedVideoClosed() {
        legacyCallback.invokeLegacy("onRewardedVideoAdClosed")
    }

    fun rewardedVideoOpened() {
        legacyCallback.invokeLegacy("onRewardedVideoAdOpened")
    }

    /**
     * A null placement sends nothing.
     */
    fun rewardedVideoRewarded(placement: Placement?) {
        placement?.let {
            val json = placementConverter.toJson(placement)
            legacyCallback.invokeLegacy("onRewardedVideoAdRewarded", json)
        }
    }

    fun rewardedVideoShowFailed(ironSourceError: IronSourceError?) {
        ironSourceErrorConverter.toJson(ironSourceError!!)?.let {
            legacyCallback.invokeLegacy("onRewardedVideoAdShowFailed", it)
        }
    }

    fun rewardedVideoAvailabilityChanged(value: Boolean) {
        legacyCallback.invokeLegacy("onRewardedVideoAvailabilityChanged", value.toString())
    }

    fun rewardedVideoPlacementCapped(value: Boolean) {
        legacyCallback.invokeLegacy("onRewardedVideoPlacementCapped", value.toString())
    }

    fun rewardedVideoPlacementInfo(info: String) {
        legacyCallback.invokeLegacy("onRewardedVideoPlacementInfo", "'$info'")
    }

    companion object {
        @JvmStatic
        fun create(webView: WebView): IronSourceCallbacks {
            // Only the invoker is passed, so both converters take their default instances.
            return IronSourceCallbacks(
                LegacyCallbackInvoker(
                    WebViewJsCaller(webView)
                )
            )
        }
    }
}
