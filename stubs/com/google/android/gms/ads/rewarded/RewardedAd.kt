// Stand-in for Google Mobile Ads' rewarded ad: no network, any well-formed ad unit loads one ad, shown once.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardedAd private constructor(val adUnitId: String) {
    private var callback: FullScreenContentCallback? = null
    private var shown = false

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        this.callback = callback
    }

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        if (shown) {
            callback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown."))
            return
        }
        shown = true
        callback?.onAdShowedFullScreenContent()
        listener.onUserEarnedReward(RewardItem(1, "reward"))
        callback?.onAdDismissedFullScreenContent()
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            // Answers within this call, with no network request, unlike Google Mobile Ads, whose
            // load reports its result later through the callback.
            if (adUnitId.isBlank()) {
                callback.onAdFailedToLoad(LoadAdError(1, "Invalid ad unit ID."))
            } else {
                callback.onAdLoaded(RewardedAd(adUnitId))
            }
        }
    }
}
