// Stand-in for the IronSource mediation SDK's LevelPlay banner listener.
package com.ironsource.mediationsdk.sdk

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError

interface LevelPlayBannerListener {
    fun onAdLoaded(adInfo: AdInfo?)
    fun onAdLoadFailed(adError: IronSourceError?)
    fun onAdLeftApplication(adInfo: AdInfo?)
    fun onAdClicked(adInfo: AdInfo?)
    fun onAdScreenDismissed(adInfo: AdInfo?)
    fun onAdScreenPresented(adInfo: AdInfo?)
}
