/*
 * Loads, checks and shows one rewarded ad for the web bridge and reports each outcome through
 * CallbackInvoker. Each public method moves its work to the current activity's UI thread. It
 * returns Unit when it scheduled that work, or null when there is no activity, in which case
 * nothing runs and no callback fires. A successful load stores the ad in one field that readiness
 * checks read and showing clears, so a load must finish before a show. Show events go to names
 * built from the observer, not to a callback.
 */
package app.ads

import lifecycle.ActivityProvider
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.welsaza.admob_integration.IsAdReadyInput
import com.welsaza.admob_integration.IsAdReadyOutput
import com.welsaza.admob_integration.LoadAdInput
import com.welsaza.admob_integration.LoadAdOutput
import com.welsaza.admob_integration.ShowAdInput
import com.welsaza.admob_integration.ShowAdOutput
import web.jsbridge.CallbackInvoker

internal class RewardedAdController(
    private val context: Context,
    private val activityProvider: ActivityProvider,
    private val dynamicCallback: CallbackInvoker,
) {

    /**
     * Holds at most one loaded ad. A later successful load replaces it, and showing sets it to
     * null.
     */
    private var rewardedAd: RewardedAd? = null

    /**
     * The readiness answer reaches input.callback later, on the UI thread. The Unit return only
     * means the check was scheduled.
     */
    fun isAdReady(input: IsAdReadyInput): Unit? {
        val activity = activityProvider.activity
        if (activity != null) {
            activity.runOnUiThread {
                doIsAdReady(input)
            }
            return Unit
        }
        return null
    }

    private fun doIsAdReady(input: IsAdReadyInput) {
        dynamicCallback.invoke(
            input.callback,
            IsAdReadyOutput(isAdReady = rewardedAd != null)
        )
    }

    fun loadAd(input: LoadAdInput): Unit? {
        val activity = activityProvider.activity
        if (activity != null) {
            activity.runOnUiThread {
                doLoadAd(input)
            }
            return Unit
        }
        return null
    }

    /**
     * The load result goes only to input.callback: the ad unit is echoed back on success, and the
     * error's text is sent on failure.
     */
    private fun doLoadAd(input: LoadAdInput) {
        RewardedAd.load(
            context,
            input.adUnit,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    this@RewardedAdController.rewardedAd = rewardedAd
                    dynamicCallback.invoke(
                        input.callback,
                        LoadAdOutput(input.adUnit)
                    )
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    dynamicCallback.reportMessage(input.callback, adError.toString())
                }
            },
        )
    }

    /**
     * Callbacks are registered before show so that opened, closed and failed-to-show events all
     * reach the observer's derived names.
     */
    private fun doShowAd(input: ShowAdInput, activity: Activity) {
        val ad = rewardedAd
        if (ad != null) {
            ad.setFullScreenContentCallback(
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        dynamicCallback.resolve(input.observer.toClosedEvent())
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        dynamicCallback.reportMessage(input.observer.toFailedToShowEvent(), adError.toString())
                    }

                    override fun onAdShowedFullScreenContent() {
                        dynamicCallback.resolve(input.observer.toOpenedEvent())
                    }
                }
            )
            // The reward handler can fire separately from the dismissed event, so observers get
            // reward and close as distinct events. A shown ad is spent, so it is let go first.
            rewardedAd = null
            ad.show(activity) { rewardItem: RewardItem ->
                sendReward(
                    input,
                    rewardItem
                )
            }
        } else {
            // Fires when no ad is stored, for example before any successful load or after an
            // earlier show used it.
            dynamicCallback.reportUnknownError(input.observer.toNotReadyEvent())
        }
    }

    /**
     * The reward item is sent as its toString text, so the web side receives a string, not
     * structured fields.
     */
    private fun sendReward(
        input: ShowAdInput,
        rewardItem: RewardItem
    ) {
        dynamicCallback.invoke(
            input.observer.toUserEarnedRewardEvent(),
            ShowAdOutput(rewardItem.toString())
        )
    }

    /**
     * The activity captured here is the one used for the show, even if the provider holds a
     * different one by the time the UI task runs.
     */
    fun showAd(input: ShowAdInput): Unit? {
        val activity = activityProvider.activity
        if (activity != null) {
            activity.runOnUiThread {
                doShowAd(input, activity)
            }
            return Unit
        }
        return null
    }
}
