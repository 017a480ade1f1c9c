// Stand-in for the IronSource mediation SDK's IronSource entry point: no network, ads of an initialised unit load at once.
package com.ironsource.mediationsdk

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import java.util.UUID

object IronSource {
    enum class AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER }

    var appKey: String? = null; private set
    var adUnits: List<AD_UNIT> = emptyList(); private set
    var adaptersDebug = false; private set
    var consent: Boolean? = null; private set
    var userId: String? = null; private set
    var dynamicUserId: String? = null; private set
    var segment: IronSourceSegment? = null; private set
    var serverParameters: Map<String, String>? = null; private set
    var trackNetworkState = false; private set
    /** "onResume" / "onPause", in the order the app reported them. */
    val lifecycleCalls = mutableListOf<String>()
    /** The placements and capping set up for this app on the mediation server (a test plays that server). */
    val placements = mutableMapOf<String, Placement>()
    val cappedPlacements = mutableSetOf<String>()

    private val advertiserId = UUID.randomUUID().toString()
    private var interstitialListener: LevelPlayInterstitialListener? = null
    private var rewardedVideoListener: LevelPlayRewardedVideoListener? = null
    private var interstitialLoaded = false
    private var rewardedVideoAvailable = false

    private fun initialized(unit: AD_UNIT) = appKey != null && unit in adUnits

    /** With no unit named, every unit is initialised. */
    fun init(activity: Activity, appKey: String, vararg adUnits: AD_UNIT) {
        this.appKey = appKey
        this.adUnits = if (adUnits.isEmpty()) AD_UNIT.values().toList() else adUnits.toList()
        // Rewarded video becomes available inside init itself, unlike IronSource, where
        // availability is reported later, once ads have loaded over the network.
        if (initialized(AD_UNIT.REWARDED_VIDEO)) {
            rewardedVideoAvailable = true
            rewardedVideoListener?.onAdAvailable(AdInfo())
        }
    }

    fun setAdaptersDebug(debug: Boolean) { adaptersDebug = debug }
    fun setConsent(consent: Boolean) { this.consent = consent }
    fun setUserId(userId: String) { this.userId = userId }
    fun setDynamicUserId(userId: String) { dynamicUserId = userId }
    fun setSegment(segment: IronSourceSegment?) { this.segment = segment }
    fun setRewardedVideoServerParameters(params: Map<String, String>?) { serverParameters = params }
    fun clearRewardedVideoServerParameters() { serverParameters = null }
    fun shouldTrackNetworkState(context: Context, track: Boolean) { trackNetworkState = track }
    /**
     * A random UUID made once per process, unlike IronSource, which returns the device's
     * advertising ID.
     */
    fun getAdvertiserId(context: Context): String? = advertiserId
    fun onResume(activity: Activity) { lifecycleCalls.add("onResume") }
    fun onPause(activity: Activity) { lifecycleCalls.add("onPause") }

    fun setLevelPlayInterstitialListener(listener: LevelPlayInterstitialListener) { interstitialListener = listener }
    fun setLevelPlayRewardedVideoListener(listener: LevelPlayRewardedVideoListener) { rewardedVideoListener = listener }

    fun loadInterstitial() {
        // Reports ready or failed within this call, with no network fetch, unlike IronSource,
        // whose interstitial load answers asynchronously.
        if (initialized(AD_UNIT.INTERSTITIAL)) {
            interstitialLoaded = true
            interstitialListener?.onAdReady(AdInfo())
        } else {
            interstitialListener?.onAdLoadFailed(IronSourceError(508, "Interstitial was not initialized"))
        }
    }

    fun isInterstitialReady(): Boolean = interstitialLoaded

    fun isInterstitialPlacementCapped(placementName: String): Boolean = placementName in cappedPlacements

    fun showInterstitial(placementName: String? = null) {
        val listener = interstitialListener
        when {
            !interstitialLoaded -> listener?.onAdShowFailed(IronSourceError(509, "No ads to show"), null)
            placementName in cappedPlacements ->
                listener?.onAdShowFailed(IronSourceError(524, "Placement $placementName has reached its capping limit"), null)
            else -> {
                // Opened, show-succeeded and closed fire back to back within this call, unlike
                // IronSource, where they follow the ad on screen and the user closing it.
                interstitialLoaded = false
                listener?.onAdOpened(AdInfo())
                listener?.onAdShowSucceeded(AdInfo())
                listener?.onAdClosed(AdInfo())
            }
        }
    }

    fun isRewardedVideoAvailable(): Boolean = rewardedVideoAvailable

    fun isRewardedVideoPlacementCapped(placementName: String): Boolean = placementName in cappedPlacements

    fun getRewardedVideoPlacementInfo(placementName: String): Placement? = placements[placementName]

    fun showRewardedVideo(placementName: String) {
        val listener = rewardedVideoListener
        when {
            !rewardedVideoAvailable -> listener?.onAdShowFailed(IronSourceError(509, "No ads to show"), null)
            placementName in cappedPlacements ->
                listener?.onAdShowFailed(IronSourceError(524, "Placement $placementName has reached its capping limit"), null)
            else -> {
                listener?.onAdOpened(AdInfo())
                listener?.onAdRewarded(placements[placementName], AdInfo())
                listener?.onAdClosed(AdInfo())
            }
        }
    }

    fun createBanner(activity: Activity, size: ISBannerSize): IronSourceBannerLayout = IronSourceBannerLayout(activity, size)

    fun loadBanner(banner: IronSourceBannerLayout?, placementName: String? = null) {
        val listener = banner?.levelPlayBannerListener ?: return
        if (initialized(AD_UNIT.BANNER) && !banner.isDestroyed) {
            listener.onAdLoaded(AdInfo())
        } else {
            listener.onAdLoadFailed(IronSourceError(508, "Banner was not initialized"))
        }
    }

    fun destroyBanner(banner: IronSourceBannerLayout?) {
        banner?.isDestroyed = true
    }
}
