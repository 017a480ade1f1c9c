/*
 * Adapts IronSource LevelPlay rewarded video and interstitial listener events into
 * IronSourceCallbacks calls, logging each event first. The two listener objects are created once
 * per hub and hold no state of their own. registerListeners installs them on the SDK and also
 * attaches a new ActivityLifecycleObserver to the Application. Errors and placements pass along
 * unchanged, while every handler drops the AdInfo argument.
 */
package app.ironsource.bridge

import android.app.Application
import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

internal class IronSourceListenerHub(
    private val ironSourceCallbacks: IronSourceCallbacks,
) {
    private val rewardedVideoListener = object : LevelPlayRewardedVideoListener {
        override fun onAdAvailable(adInfo: AdInfo?) {
            Log.e("IronSourceMister", "onAdAvailable")
            // Availability and unavailability both map to rewardedVideoAvailabilityChanged and
            // differ only in the boolean.
            ironSourceCallbacks.rewardedVideoAvailabilityChanged(true)
        }

        override fun onAdUnavailable() {
            Log.e("IronSourceMister", "onAdUnavailable")
            ironSourceCallbacks.rewardedVideoAvailabilityChanged(false)
        }

        override fun onAdOpened(adInfo: AdInfo?) {
            Log.e("IronSourceMister", "onRewardedVideoAdOpened")
            ironSourceCallbacks.rewardedVideoOpened()
        }

        override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
            Log.e("IronSourceMister", "onRewardedVideoAdShowFailed")
            // The error may be null and is forwarded as received.
            ironSourceCallbacks.rewardedVideoShowFailed(ironSourceError)
        }

        override fun onAdClicked(placement: Placement, adInfo: AdInfo?) {
            Log.e("IronSourceMister", "onRewardedVideoAdClicked")
            // Clicked receives a non-null Placement, while the rewarded handler below passes a
            // nullable one through unchanged.
            ironSourceCallbacks.rewardedVideoClicked(placement)
        }

        override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
            Log.e("IronSourceMister", "onRewardedVideoAdRewarded")
            ironSourceCallbacks.rewardedVideoRewarded(placement)
        }

        override fun onAdClosed(adInfo: AdInfo?) {
            Log.e("IronSourceMister", "onRewardedVideoAdClosed")
            ironSourceCallbacks.rewardedVideoClosed()
        }
    }
    private val interstitialListener = object : LevelPlayInterstitialListener {
        override fun onAdReady(adInfo: AdInfo?) {
            Log.e("IronSourceMister", "onInterstitialAdReady")
            // This is the same callback IronSourceController.checkInterstitialReady uses when an
            // interstitial is ready.
            ironSourceCallbacks.interstitialReady()
        }

        override fun onAdLoadFailed(ironSourceError: IronSourceError?) {
            Log.e("IronSourceMister", "onInterstitialAdLoadFailed ${ironSourceError}")
            ironSourceCallbacks.interstitialLoadFailed(ironSourceError)
        }

        override fun onAdOpened(adInfo: AdInfo?) {
            Log.e("IronSourceMister", "onInterstitialAdOpened")
            ironSourceCallbacks.interstitialOpened()
        }

        override fun onAdShowSucceeded(adInfo: AdInfo?) {
            Log.e("IronSourceMister", "onInterstitialAdShowSucceeded")
            ironSourceCallbacks.interstitialShowSucceeded()
        }

        override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
            Log.e("IronSourceMister", "onInterstitialAdShowFailed ${ironSourceError}")
            ironSourceCallbacks.interstitialShowFailed(ironSourceError)
        }

        override fun onAdClicked(adInfo: AdInfo?) {
            Log.e("IronSourceMister", "onInterstitialAdClicked")
            ironSourceCallbacks.interstitialClicked()
        }

        override fun onAdClosed(adInfo: AdInfo?) {
            Log.e("IronSourceMister", "onInterstitialAdClosed")
            ironSourceCallbacks.interstitialClosed()
        }
    }

    /**
     * Each call registers one more ActivityLifecycleObserver, so calling this twice on one
     * Application forwards every activity event twice.
     */
    fun registerListeners(application: Application) {
        IronSource.setLevelPlayRewardedVideoListener(rewardedVideoListener)
        IronSource.setLevelPlayInterstitialListener(interstitialListener)
        application.registerActivityLifecycleCallbacks(ActivityLifecycleObserver())
    }
}
