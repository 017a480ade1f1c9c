/*
 * Turns host calls into IronSource SDK calls and reports results back through IronSourceCallbacks.
 * Methods that need an Activity ask ActivityProvider each time and return silently when there is
 * none, so no callback fires in that case. Queries such as checkInterstitialReady or
 * checkRewardedVideoAvailable return nothing and answer through a callback instead. Segment and
 * server-parameter JSON passes through the injected converters before reaching the SDK. The app
 * key and debug flag come from IronSourceConfig, and initIronSource is the only method here that
 * calls IronSource.init.
 */
package app.ironsource.bridge

import android.app.Activity
import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.integration.IntegrationHelper
import lifecycle.ActivityProvider

internal class IronSourceController(
    private val activityProvider: ActivityProvider,
    private val ironSourceCallbacks: IronSourceCallbacks,
    private val segmentConverter: SegmentConverter,
    private val placementConverter: PlacementJsonConverter,
    private val serverParamsConverter: ServerParamsConverter,
    private val ironSourceConfig: IronSourceConfig,
) {
    fun initIronSource(adUnits: Array<String>) {
        Log.e("IronSourceMister", "ironSourceInit $adUnits")
        // Without an activity, neither init nor ironInitialized happens, so the caller gets no
        // signal.
        val activity = activityProvider.getActivity() ?: return
        initSdk(adUnits, activity, ironSourceConfig.appKey)
        // ironInitialized is reported as soon as IronSource.init returns, not from an SDK
        // completion listener.
        ironSourceCallbacks.ironInitialized()
    }
    private fun initSdk(
        adUnits: Array<String>,
        activity: Activity,
        appKey: String
    ) {
        // Only the ad units whose lowercase name was requested are initialized
        val adUnitsToInit = IronSource.AD_UNIT.values().filter {
            // Only the enum side is lowercased, so input must already be lowercase:
            // ["interstitial"] selects the AD_UNIT whose name lowercases to "interstitial", while
            // "Interstitial" matches nothing.
            val adUnitName = it.toString().lowercase()
            adUnits.contains(adUnitName)
        }.toTypedArray()

        // When nothing matched, including an empty request, init still runs, just without an ad
        // unit list.
        if (adUnitsToInit.isNotEmpty()) {
            IronSource.init(activity, appKey, *adUnitsToInit)
        } else {
            IronSource.init(activity, appKey)
        }

        IronSource.setAdaptersDebug(ironSourceConfig.debugMode)
    }

    fun loadInterstitial() {
        Log.e("IronSourceMister", "loadInsterstitial")
        IronSource.loadInterstitial()
    }

    fun isInterstitialCapped(placementName: String) {
        Log.e("IronSourceMister", "isInterstitialPlacementCapped $placementName")
        val isCapped = IronSource.isInterstitialPlacementCapped(placementName)
        ironSourceCallbacks.interstitialPlacementCapped(isCapped)
    }

    fun checkInterstitialReady() {
        Log.e("IronSourceMister", "isInterstitialReady")
        // A not-ready interstitial is reported through the same interstitialLoadFailed callback
        // that SDK load failures use, carrying the error from InterstitialErrors.notReady().
        if (IronSource.isInterstitialReady()) {
            ironSourceCallbacks.interstitialReady()
        } else {
            val error = InterstitialErrors.notReady()
            ironSourceCallbacks.interstitialLoadFailed(error)
        }
    }

    fun checkRewardedVideoCapped(placementName: String) {
        Log.e("IronSourceMister", "ironRewardedVideoPlacementCapped $placementName")
        val capped = IronSource.isRewardedVideoPlacementCapped(placementName)
        ironSourceCallbacks.rewardedVideoPlacementCapped(capped)
    }

    fun validateIntegration() {
        Log.e("IronSourceMister", "validateIntegration")
        val activity = activityProvider.getActivity() ?: return
        IntegrationHelper.validateIntegration(activity)
    }

    fun setConsent(consent: Boolean) {
        Log.e("IronSourceMister", "ironSourceSetConsent $consent")
        IronSource.setConsent(consent)
    }

    fun fetchRewardedVideoPlacement(placementName: String) {
        Log.e("IronSourceMister", "ironRewardedVideoPlacementInfo $placementName")
        // No callback fires when the SDK returns no placement or the converter returns null.
        IronSource.getRewardedVideoPlacementInfo(placementName)?.let {
            val json = placementConverter.toJson(it)
            if (json != null) {
                ironSourceCallbacks.rewardedVideoPlacementInfo(json)
            }
        }
    }

    fun setRewardedVideoServerParameters(paramsJson: String) {
        Log.e("IronSourceMister", "ironRewardedVideoServerParameters $paramsJson")
        IronSource.setRewardedVideoServerParameters(serverParamsConverter.convert(paramsJson))
    }

    fun clearServerParameters() {
        Log.e("IronSourceMister", "ironClearRewardedVideoServerParameters")
        IronSource.clearRewardedVideoServerParameters()
    }

    fun reportAdvertiserId() {
        Log.e("IronSourceMister", "ironAdvertiserId")
        val activity = activityProvider.getActivity() ?: return
        val advertiserId = IronSource.getAdvertiserId(activity)
        ironSourceCallbacks.sendAdvertiserId(advertiserId!!)
    }

    fun setSegment(segmentJson: String) {
        Log.e("IronSourceMister", "ironSourceSetSegment $segmentJson")
        // parseSegment yields null for any unparsable JSON, and that null is handed to
        // IronSource.setSegment as is.
        val segment = segmentConverter.parseSegment(segmentJson)
        IronSource.setSegment(segment)
    }

    fun setDynamicUserId(userId: String) {
        Log.e("IronSourceMister", "ironDynamicUserId $userId")
        IronSource.setDynamicUserId(userId)
    }
    fun showRewardedVideo(placementName: String) {
        Log.e("IronSourceMister", "ironRewardedVideo $placementName")
        IronSource.showRewardedVideo(placementName)
    }

    fun showInterstitial(placementName: String) {
        Log.e("IronSourceMister", "showInterstitial $placementName")
        IronSource.showInterstitial(placementName)
    }

    fun setTrackNetworkState(track: Boolean) {
        Log.e("IronSourceMister", "setShouldTrackNetworkState $track")
        // Without an activity, the network-tracking setting is left unchanged.
        val activity = activityProvider.getActivity() ?: return
        IronSource.shouldTrackNetworkState(activity, track)
    }

    fun checkRewardedVideoAvailable() {
        Log.e("IronSourceMister", "ironSourceIsRewardedVideoAvailable")
        val result = IronSource.isRewardedVideoAvailable()
        // This polled answer uses the same callback as the listener's availability events, so
        // receivers cannot tell the two apart.
        ironSourceCallbacks.rewardedVideoAvailabilityChanged(result)
    }

    fun setUserId(userId: String) {
        Log.e("IronSourceMister", "ironSetUserID $userId")
        IronSource.setUserId(userId)
    }

}
