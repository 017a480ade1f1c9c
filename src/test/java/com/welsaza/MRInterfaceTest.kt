/*
 * Calls MRInterface and Debug methods on a freshly started MainActivity through PageDriver. It
 * checks their effects on views, started intents, the Facebook and Firebase event logs and the
 * system log. Calls whose work is posted to the main thread are followed by page.sent(), which
 * runs that work; its scripts are checked only where a callback is expected.
 */
package com.welsaza

import android.content.Intent
import android.view.View
import android.webkit.ConsoleMessage
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The page's MRInterface and Debug bridges, as MainActivity registers them. */
@RunWith(RobolectricTestRunner::class)
class MRInterfaceTest {
    private val page = PageDriver()
    private val activity = page.activity

    @Test
    fun versionTokenAndDebugInformation() {
        assertEquals("1.0", page.call("MRInterface", "getVersion"))
        assertEquals(FirebaseMessaging.getInstance().token.result, page.call("MRInterface", "getFirebaseToken"))
        val info = JSONObject(page.call("MRInterface", "debugInformation") as String)
        assertEquals(35, info.getJSONObject("deviceInfo").getInt("osVersion"))
        assertEquals(0, info.getJSONArray("browserApps").length())
        assertTrue(info.getJSONObject("webViewInfo").has("error"))
    }

    @Test
    fun bannerSplashAndShareActOnTheScreen() {
        val banner = activity.requireViewById<View>(R.id.iron_source_banner_layout)
        page.call("MRInterface", "hideBanner")
        // Runs the queued hide before the banner is checked.
        page.sent()
        assertEquals(View.GONE, banner.visibility)
        page.call("MRInterface", "showBanner")
        page.call("MRInterface", "closeSplash")
        page.call("MRInterface", "openShareDialog", "Look", "Score", "http://127.0.0.1/s")
        page.sent()
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.splash).visibility)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(activity.getString(R.string.share_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The chooser carries the share intent as EXTRA_INTENT, with its title taken from
        // resources.
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Look", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Score http://127.0.0.1/s", share.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun logEventDoubleReachesFacebookAndFirebaseAsValueAndRejectsText() {
        AppEventsLogger.events.clear()
        // The value arrives as text and is parsed to 2.5 for both logs, with Firebase keying it by
        // the event name.
        page.call("MRInterface", "logEventDouble", "level_up", "2.5")
        page.sent()
        assertEquals(listOf(AppEventsLogger.Event("level_up", 2.5, null)), AppEventsLogger.events)
        val firebase = FirebaseAnalytics.getInstance(activity).events.last()
        assertEquals(2.5, firebase.params.getDouble("level_up"), 0.0)
        // Text that is not a number throws out of the call, so nothing more is logged and the
        // count stays 1.
        assertThrows(NumberFormatException::class.java) { page.call("MRInterface", "logEventDouble", "level_up", "high") }
        page.sent()
        assertEquals(1, AppEventsLogger.events.size)
    }

    @Test
    fun guardedCallsDoNothingWithoutAnActivity() {
        // After pause and stop, the guarded calls act on nothing: the splash stays visible and no
        // chooser starts.
        page.screen.pause().stop()
        page.call("MRInterface", "closeSplash")
        page.call("MRInterface", "openShareDialog", "Look", "Score", "http://127.0.0.1/s")
        page.sent()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.splash).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun consoleMessagesAreLoggedUnderThePageTagOnlyWhileEnabled() {
        val chrome = shadowOf(page.webView).webChromeClient
        page.call("Debug", "enableWebViewDebugging")
        // The JSON turns logging on under tag page; its callback done is the one script sent back.
        page.call("Debug", "setJsConsoleLogging", """{"enableLogs":true,"logTag":"page","callback":"done"}""")
        assertEquals(listOf("if (typeof done === 'function') { done() }"), page.sent())
        chrome.onConsoleMessage(ConsoleMessage("hello", "app.js", 3, ConsoleMessage.MessageLevel.LOG))
        page.call("Debug", "setJsConsoleLogging", """{"enableLogs":false}""")
        page.call("Debug", "disableWebViewDebugging")
        page.sent()
        // Sent after logging was disabled, so it does not appear.
        chrome.onConsoleMessage(ConsoleMessage("quiet", "app.js", 4, ConsoleMessage.MessageLevel.LOG))
        assertEquals(listOf("hello [app.js:3]"), ShadowLog.getLogsForTag("page").map { it.msg })
        // A JSON null config sends nothing back.
        page.call("Debug", "setJsConsoleLogging", "null")
        assertFalse(page.sent().isNotEmpty())
    }
}
