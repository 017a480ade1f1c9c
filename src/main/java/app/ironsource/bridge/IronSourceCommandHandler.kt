/*
 * Carries out IronSource commands that arrive as decoded JavaScript input objects. Banner commands
 * go to the shared BannerController. Init and the interstitial commands call the IronSource SDK
 * directly. Answers go back through the CallbackInvoker, either by resolving a callback name or by
 * dispatching a JsCallback that carries JSON output. Interstitial events reach the observer named
 * in the most recent loadInterstitial call.
 */
package app.ironsource.bridge

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.welsaza.ironsource_integration.DestroyBannerBottomInput
import com.welsaza.ironsource_integration.InitInput
import com.welsaza.ironsource_integration.IsInterstitialPlacementCappedInput
import com.welsaza.ironsource_integration.IsInterstitialPlacementCappedOutput
import com.welsaza.ironsource_integration.IsInterstitialReadyInput
import com.welsaza.ironsource_integration.IsInterstitialReadyOutput
import com.welsaza.ironsource_integration.LoadBannerBottomInput
import com.welsaza.ironsource_integration.LoadInterstitialInput
import com.welsaza.ironsource_integration.ShowInterstitialInput
import web.jsbridge.CallbackInvoker
import web.jsbridge.ErrorData
import web.jsbridge.JsCallback
import lifecycle.ActivityProvider
import java.util.Locale

class IronSourceCommandHandler(
    private val activityProvider: ActivityProvider,
    private val ironSourceConfig: IronSourceConfig,
    private val dynamicCallback: CallbackInvoker,
    private val bannerController: BannerController
) {

    /**
     * Keeps each SDK ad unit whose lowercased toString appears in adUnits. Names that match no
     * unit are dropped. If nothing matches, the SDK is initialised without a unit list.
     */
    private fun initSdk(adUnits: Array<String>, activity: Activity, appKey: String) {
        val adUnitList = ArrayList<IronSource.AD_UNIT>()
        for (adUnit in IronSource.AD_UNIT.values()) {
            // Locale.ROOT keeps the lowercasing the same whatever the device language is.
            if (adUnits.contains(adUnit.toString().lowercase(Locale.ROOT))) {
                adUnitList.add(adUnit)
            }
        }
        if (adUnitList.isNotEmpty()) {
            IronSource.init(activity, appKey, *(adUnitList.toTypedArray()))
        } else {
            IronSource.init(activity, appKey)
        }
        // The adapter debug flag is applied after init, on every call.
        IronSource.setAdaptersDebug(ironSourceConfig.debugMode)
    }

    fun destroyBannerBottom(input: DestroyBannerBottomInput) {
        bannerController.destroy(input.callback)
    }

    fun init(input: InitInput) {
        // Without an activity nothing is initialised and the callback is not resolved.
        val activity = activityProvider.getActivity() ?: return
        // An appKey in the input overrides the configured one.
        val appKey = input.appKey ?: ironSourceConfig.appKey
        initSdk(input.adUnits, activity, appKey)
        // The callback is resolved as soon as IronSource.init returns.
        input.callback?.let { dynamicCallback.resolve(it) }
    }

    fun isInterstitialPlacementCapped(input: IsInterstitialPlacementCappedInput) {
        val output = IsInterstitialPlacementCappedOutput(
            IronSource.isInterstitialPlacementCapped(
                input.placement
            )
        )

        // The output is serialised with the Moshi instance reached through the invoker. It is then
        // dispatched as a JsCallback with null in the second position and the JSON in the third.
        val json = dynamicCallback.jsOutputSerializer.jsonConverter.moshi.adapter(IsInterstitialPlacementCappedOutput::class.java).toJson(output)
        JsCallback(input.callback, null, json).dispatch(dynamicCallback.jsMethodCaller)
    }

    fun isInterstitialReady(input: IsInterstitialReadyInput) {
        // Readiness is checked without a placement, unlike the capped check above.
        val output = IsInterstitialReadyOutput(IronSource.isInterstitialReady())
        val json = dynamicCallback.jsOutputSerializer.jsonConverter.moshi.adapter(IsInterstitialReadyOutput::class.java).toJson(output)
        JsCallback(input.callback, null, json).dispatch(dynamicCallback.jsMethodCaller)
    }

    fun loadBannerBottom(input: LoadBannerBottomInput) {
        bannerController.load(input.observer, input.placement)
    }

    fun loadInterstitial(input: LoadInterstitialInput) {
        // Each call installs a new listener bound to this input's observer before loading, so a
        // later call sends all interstitial events to its own observer instead.
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
            override fun onAdReady(adInfo: AdInfo?) {
                dynamicCallback.resolve(input.observer.interstitialAdReadyName())
            }

            override fun onAdLoadFailed(ironSourceError: IronSourceError?) {
                // A missing error or message becomes "unknown_error", as in the show failure
                // below.
                val errorMessage = ironSourceError?.errorMessage ?: "unknown_error"
                dynamicCallback.reportError(input.observer.interstitialAdLoadFailedName(), ErrorData(errorMessage))
            }

            override fun onAdOpened(adInfo: AdInfo?) {
                dynamicCallback.resolve(input.observer.interstitialAdOpenedName())
            }

            override fun onAdShowSucceeded(adInfo: AdInfo?) {
                dynamicCallback.resolve(input.observer.interstitialAdShowSucceededName())
            }

            override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
                val errorMessage = ironSourceError?.errorMessage ?: "unknown_error"
                dynamicCallback.reportError(input.observer.interstitialAdShowFailedName(), ErrorData(errorMessage))
            }

            override fun onAdClicked(adInfo: AdInfo?) {
                dynamicCallback.resolve(input.observer.interstitialAdClickedName())
            }

            override fun onAdClosed(adInfo: AdInfo?) {
                dynamicCallback.resolve(input.observer.interstitialAdClosedName())
            }
        })

        IronSource.loadInterstitial()
    }

    fun showInterstitial(input: ShowInterstitialInput?) {
        // A null input or a null placement shows the default placement.
        input?.placement?.let { IronSource.showInterstitial(it) } ?: IronSource.showInterstitial()
        // The callback is resolved right after the show call returns. Show results go to the
        // listener set by loadInterstitial.
        input?.callback?.let { dynamicCallback.resolve(it) }
    }

}
