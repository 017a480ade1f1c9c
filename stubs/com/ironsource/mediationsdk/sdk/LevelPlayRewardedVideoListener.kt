// Stand-in for the IronSource mediation SDK's LevelPlay rewarded-video listener.
package com.ironsource.mediationsdk.sdk

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement

interface LevelPlayRewardedVideoListener {
    fun onAdAvailable(adInfo: AdInfo?)
    fun onAdUnavailable()
    fun onAdOpened(adInfo: AdInfo?)
    fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?)
    fun onAdClicked(placement: Placement, adInfo: AdInfo?)
    fun onAdRewarded(placement: Placement?, adInfo: AdInfo?)
    fun onAdClosed(adInfo: AdInfo?)
}
