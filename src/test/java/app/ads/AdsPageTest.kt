/*
 * Drives page calls through PageDriver, naming a bridge and a method with JSON or plain arguments.
 * It then compares the scripts the app sent back, reduced to the call inside each. Callbacks take
 * an error first and a result second, as in loaded(null, {...}), and observer events are sent as
 * observer.method(). The tests cover the AdMob rewarded flow, the IronSource bridge, MRInterface
 * calls and SDK settings, resume and pause, and failures.
 */
package app.ads

import android.view.ViewGroup
import appconfig.AppConfigProvider
import com.google.android.gms.ads.MobileAds
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.model.Placement
import com.squareup.moshi.JsonDataException
import com.welsaza.PageDriver
import com.welsaza.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Plays the page against the ad bridges MainActivity registers, on the ad stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdsPageTest {
    /**
     * JUnit makes a new instance per test, so each test starts a fresh activity and an empty sent
     * list.
     */
    private val driver = PageDriver()
    private val screen = driver.screen
    private val webView = driver.webView
    /**
     * The slot the bottom banner is added to; requireViewById throws if the layout lacks it.
     */
    private val bannerSlot: ViewGroup = screen.get().requireViewById(R.id.iron_source_banner_layout)

    private fun page(name: String, method: String, vararg args: Any) {
        driver.call(name, method, *args)
    }

    /** The calls inside the scripts the app sent to the page, in order. */
    private fun sent() = driver.sent().map { it.substringAfter("{ ").substringBeforeLast(" }") }

    @Test
    fun rewardedAdLoadsReportsReadinessAndShowsWithReward() {
        // Both hold as soon as the activity has started, before the page calls anything.
        assertTrue(MobileAds.isInitialized)
        assertSame(webView, MobileAds.registeredWebView)
        // Showing before any load answers onRewardedAdNotReady('Unknown error', null), the first
        // entry below.
        page("AdMob", "showAd", """{"observer":"ad"}""")
        page("AdMob", "loadAd", """{"adUnit":"unit-1","callback":"loaded"}""")
        page("AdMob", "isAdReady", """{"callback":"ready"}""")
        page("AdMob", "showAd", """{"observer":"ad"}""")
        page("AdMob", "isAdReady", """{"callback":"ready"}""")
        // Error first and result second: a successful load sends loaded(null, ...), and the first
        // show before loading puts its error in the first argument.
        assertEquals(listOf(
            "ad.onRewardedAdNotReady('Unknown error', null)",
            """loaded(null, {"adUnit":"unit-1"})""",
            """ready(null, {"isAdReady":true})""",
            "ad.onRewardedAdOpened()",
            """ad.onUserEarnedReward(null, {"reward":"1 reward"})""",
            "ad.onRewardedAdClosed()",
            // a shown ad is spent
            """ready(null, {"isAdReady":false})""",
        ), sent())
    }

    @Test
    fun ironSourceBridgeRunsBannerAndInterstitial() {
        // init takes its app key from the page here, which the appKey check below confirms.
        page("IronSource", "init", """{"appKey":"page-key","adUnits":["banner","interstitial"],"callback":"inited"}""")
        page("IronSource", "loadBannerBottom", """{"observer":"bn"}""")
        // A loaded banner becomes the slot's first child, and destroyBannerBottom removes it
        // again.
        assertTrue(bannerSlot.getChildAt(0) is IronSourceBannerLayout)
        page("IronSource", "loadInterstitial", """{"observer":"it"}""")
        page("IronSource", "isInterstitialReady", """{"callback":"ready"}""")
        page("IronSource", "isInterstitialPlacementCapped", """{"callback":"capped","placement":"p"}""")
        page("IronSource", "showInterstitial", """{"callback":"shown"}""")
        page("IronSource", "destroyBannerBottom", """{"callback":"gone"}""")
        assertEquals("page-key", IronSource.appKey)
        assertEquals(0, bannerSlot.childCount)
        // Calls made with a callback answer with a bare call such as inited() or shown(), while
        // SDK events go to the observer.
        assertEquals(listOf(
            "inited()", "bn.onBannerAdLoaded()", "it.onInterstitialAdReady()",
            """ready(null, {"isReady":true})""", """capped(null, {"isCapped":false})""",
            "it.onInterstitialAdOpened()", "it.onInterstitialAdShowSucceeded()", "it.onInterstitialAdClosed()",
            "shown()", "gone()",
        ), sent())
    }

    @Test
    fun mrInterfaceIronSourceCallsAndSdkEventsReachThePage() {
        // Placement 7, named home, is the default and rewards 5 coins; this is the JSON the page
        // receives as home.
        IronSource.placements["home"] = Placement(7, "home", true, "coins", 5)
        IronSource.cappedPlacements += "capped"
        // MRInterface answers through global functions rather than named callbacks; init sends an
        // availability change before onIronInitialized.
        page("MRInterface", "ironSourceInit", arrayOf("rewarded_video", "interstitial"))
        page("MRInterface", "ironSourceIsRewardedVideoAvailable")
        page("MRInterface", "ironRewardedVideoPlacementInfo", "home")
        page("MRInterface", "ironRewardedVideoPlacementCapped", "capped")
        page("MRInterface", "ironRewardedVideo", "home")
        page("MRInterface", "loadInsterstitial")
        page("MRInterface", "isInterstitialReady")
        page("MRInterface", "showInterstitial", "home")
        page("MRInterface", "isInterstitialReady")
        page("MRInterface", "ironAdvertiserId")
        // The placement is sent quoted as a string to onRewardedVideoPlacementInfo, but as a bare
        // object to onRewardedVideoAdRewarded.
        val home = """{"placementId":7,"placementName":"home","isDefault":true,"rewardedName":"coins","rewardedAmount":5}"""
        val calls = sent()
        // MRInterface's init uses the app's configured key, not one from the page.
        assertEquals(AppConfigProvider.APP_KEY, IronSource.appKey)
        // After the interstitial is shown, the next readiness check answers with load failure 509
        // instead of onInterstitialAdReady.
        assertEquals(listOf(
            "onRewardedVideoAvailabilityChanged(true)", "onIronInitialized()",
            "onRewardedVideoAvailabilityChanged(true)", "onRewardedVideoPlacementInfo('$home')",
            "onRewardedVideoPlacementCapped(true)",
            "onRewardedVideoAdOpened()", "onRewardedVideoAdRewarded($home)", "onRewardedVideoAdClosed()",
            "onInterstitialAdReady()", "onInterstitialAdReady()",
            "onInterstitialAdOpened()", "onInterstitialAdShowSucceeded()", "onInterstitialAdClosed()",
            """onInterstitialAdLoadFailed({"errorCode":509,"errorMessage":"No ads to show"})""",
        ), calls.dropLast(1))
        // The advertiser id differs between runs, so only its 36-character UUID shape is checked.
        assertTrue(calls.last().matches(Regex("onAdvertiserId\\('[-0-9a-f]{36}'\\)")))
    }

    @Test
    fun mrInterfaceHandsSettingsAndSegmentToSdk() {
        // The JSON object string becomes a map of strings, and the clear call below sets it back
        // to null.
        page("MRInterface", "ironRewardedVideoServerParameters", """{"level":"3"}""")
        assertEquals(mapOf("level" to "3"), IronSource.serverParameters)
        page("MRInterface", "ironClearRewardedVideoServerParameters")
        assertNull(IronSource.serverParameters)
        page("MRInterface", "ironSetUserID", "u1")
        page("MRInterface", "ironDynamicUserId", "d1")
        page("MRInterface", "ironSourceSetConsent", true)
        page("MRInterface", "setShouldTrackNetworkState", true)
        assertEquals(listOf("u1", "d1", true, true),
            listOf(IronSource.userId, IronSource.dynamicUserId, IronSource.consent, IronSource.trackNetworkState))
        // userCreationDate comes in seconds and goes on in milliseconds; customKeys may be left out
        page("MRInterface", "ironSourceSetSegment", """{"age":30,"userCreationDate":1000,"customKeys":{"k":"v"}}""")
        val segment = IronSource.segment!!
        // 1000 seconds become 1000000 milliseconds.
        assertEquals(listOf(30, 1000000L, mapOf("k" to "v")), listOf(segment.age, segment.userCreationDate, segment.customs))
        page("MRInterface", "ironSourceSetSegment", """{"age":31}""")
        // Without customKeys, the segment carries an empty map.
        assertEquals(listOf(31, emptyMap<String, String>()), IronSource.segment!!.let { listOf(it.age, it.customs) })
        page("MRInterface", "ironSourceSetSegment", "{")
        // Unparsable JSON here clears the segment rather than throwing, unlike the missing adUnit
        // at the end of the file.
        assertNull(IronSource.segment)
    }

    @Test
    fun mainActivityResumeAndPauseReachSdkOnce() {
        // The activity already resumed once while the driver started it.
        assertEquals("onResume", IronSource.lifecycleCalls.last())
        val before = IronSource.lifecycleCalls.size
        screen.pause().resume()
        // One pause and one resume add exactly these two calls, neither doubled.
        assertEquals(listOf("onPause", "onResume"), IronSource.lifecycleCalls.drop(before))
    }

    @Test
    fun unitNamesMatchExactlyAndFailuresReachThePage() {
        // With no appKey, init falls back to the configured key. Unit names must match case
        // exactly, so "Banner" is dropped and only the interstitial unit is kept.
        page("IronSource", "init", """{"adUnits":["Banner","interstitial"]}""")
        assertEquals(AppConfigProvider.APP_KEY, IronSource.appKey)
        assertEquals(listOf(IronSource.AD_UNIT.INTERSTITIAL), IronSource.adUnits)
        // The banner unit was never initialized, so loading fails to the observer and no view is
        // added.
        page("IronSource", "loadBannerBottom", """{"observer":"bn"}""")
        // An empty ad unit fails with the SDK's code and message joined as '1: Invalid ad unit
        // ID.'.
        page("AdMob", "loadAd", """{"adUnit":"","callback":"loaded"}""")
        assertEquals(listOf(
            "bn.onBannerAdLoadFailed('Banner was not initialized', null)",
            "loaded('1: Invalid ad unit ID.', null)",
        ), sent())
        assertEquals(0, bannerSlot.childCount)
        // A missing adUnit field makes the JSON parsing throw out of the call, with nothing sent
        // to the page.
        assertThrows(JsonDataException::class.java) { page("AdMob", "loadAd", """{"callback":"loaded"}""") }
    }
}
