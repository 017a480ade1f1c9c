/*
 * Shows one banner ad in the activity's banner layout and reports its events to JavaScript
 * observers. load and destroy switch to the UI thread. createBanner destroys any earlier banner,
 * adds a new one to the layout and attaches a BannerListener, which shows the layout when a load
 * succeeds and hides and empties it when a load fails. The banner field is shared by the
 * controller and its listeners.
 */
package app.ironsource.bridge

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welsaza.R
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import web.jsbridge.CallbackInvoker
import web.jsbridge.ErrorData
import lifecycle.ActivityProvider

class BannerController(
    private val activityProvider: ActivityProvider,
    private val dynamicCallback: CallbackInvoker
) {
    /**
     * The current banner. Only createBanner assigns it, on the UI thread, and the listener's show
     * and hide helpers read it.
     */
    private var banner: IronSourceBannerLayout? = null

    fun destroy(observer: String?) {
        // Without an activity the call ends here, and the observer is never resolved.
        val activity = activityProvider.getActivity() ?: return
        activity.runOnUiThread {
            if (banner != null) {
                val group = activity.findViewById<ViewGroup>(R.id.iron_source_banner_layout)
                IronSource.destroyBanner(banner)
                // The host layout must exist in the activity's view tree, or !! throws. Emptying
                // it also detaches the destroyed banner.
                group!!.removeAllViews()
            }
        }

        // runOnUiThread queues the removal when called off the UI thread, so in that case the
        // observer may be resolved before the views are gone.
        if (observer != null) {
            dynamicCallback.resolve(observer)
        }
    }

    fun load(observer: String, placement: String?) {
        val activity = activityProvider.getActivity() ?: return
        activity.runOnUiThread {
            createBanner(activity, observer, placement)
        }
    }

    /**
     * Runs on the UI thread. Each call destroys the banner held before and replaces it.
     */
    private fun createBanner(activity: Activity, observer: String, placement: String?) {
        // Destroying the old banner first keeps at most one live banner per controller.
        if (banner != null) IronSource.destroyBanner(banner)
        banner = IronSource.createBanner(activity, ISBannerSize.SMART)
        val group = activity.findViewById<ViewGroup>(R.id.iron_source_banner_layout)!!

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Index 0 puts the banner before any other child. Its width fills the container and its
        // height wraps the ad.
        group.addView(banner, 0, layoutParams)

        // The listener is attached before loading, so the load result reaches it.
        banner!!.levelPlayBannerListener =
            BannerListener(activity, this, observer, group)

        if (placement == null) {
            IronSource.loadBanner(banner)
        } else {
            IronSource.loadBanner(banner, placement)
        }
    }

    /**
     * Forwards one banner's events to callback names derived from the observer, and shows or hides
     * the host layout.
     */
    class BannerListener(
        private val activity: Activity,
        private val controller: BannerController,
        private val observer: String,
        private val group: ViewGroup
    ) : LevelPlayBannerListener {
        override fun onAdLoaded(adInfo: AdInfo?) {
            activity.runOnUiThread {
                showBanner(group, controller)
            }

            // The observer is resolved once showing has been handed to the UI thread, not after it
            // has run.
            controller.dynamicCallback.resolve(observer.bannerAdLoadedName())
        }

        override fun onAdLoadFailed(adError: IronSourceError?) {
            activity.runOnUiThread {
                // On failure the layout is hidden and emptied, which detaches the banner, and
                // showBanner does not add it back.
                hideBanner(group, controller)
            }
            // A null error or a null message is reported as "unknown_error".
            val errorMessage = adError?.errorMessage ?: "unknown_error"
            controller.dynamicCallback.reportError(observer.bannerAdLoadFailedName(), ErrorData(errorMessage))
        }

        override fun onAdLeftApplication(adInfo: AdInfo?) {
            controller.dynamicCallback.resolve(observer.bannerAdLeftApplicationName())
        }

        override fun onAdClicked(adInfo: AdInfo?) {
            controller.dynamicCallback.resolve(observer.bannerAdClickedName())
        }

        override fun onAdScreenDismissed(adInfo: AdInfo?) {
            controller.dynamicCallback.resolve(observer.bannerAdScreenDismissedName())
        }

        override fun onAdScreenPresented(adInfo: AdInfo?) {
            controller.dynamicCallback.resolve(observer.bannerAdScreenPresentedName())
        }

        companion object {
            private fun hideBanner(group: ViewGroup, controller: BannerController) {
                group.visibility = View.GONE
                controller.banner?.visibility = View.GONE
                group.removeAllViews()
            }

            /**
             * Only visibility changes here. The banner must still be a child of the group to
             * appear.
             */
            private fun showBanner(group: ViewGroup, controller: BannerController) {
                group.visibility = View.VISIBLE
                controller.banner?.visibility = View.VISIBLE
            }
        }
    }
}
