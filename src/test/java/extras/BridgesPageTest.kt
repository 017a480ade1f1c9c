/*
 * Drives the page's calls into each bridge under Robolectric and checks two things: the effect on
 * the Android or Firebase side, and the exact callback script sent back. Each test calls ask,
 * which makes one bridge call and returns the scripts the page received; js builds the expected
 * scripts. Login and permission requests finish only when the test feeds an activity result into
 * the activity shadow, and their callback then shows up in page.sent().
 */
package extras

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import appconfig.AppConfigProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.JsonDataException
import com.welsaza.PageDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Plays the page against the Firebase, GoogleAuth, Permissions and AppKey bridges MainActivity registers. */
@RunWith(RobolectricTestRunner::class)
class BridgesPageTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own driver and
     * activity.
     */
    private val page = PageDriver()
    /**
     * These are getters, so each use reads the driver's activity and the current analytics and
     * messaging instances at that moment.
     */
    private val activity get() = page.activity
    private val analytics get() = FirebaseAnalytics.getInstance(activity)
    private val topics get() = FirebaseMessaging.getInstance().topics

    /**
     * Builds the exact script a bridge is expected to send back; the typeof guard skips a callback
     * the page never defined. For example, js("onLog") gives if (typeof onLog === 'function') {
     * onLog() }.
     */
    private fun js(callback: String, args: String = "") = "if (typeof $callback === 'function') { $callback($args) }"
    /**
     * Drops the call's return value and gives the scripts the page was sent, so each assertion
     * compares the whole reply list.
     */
    private fun ask(name: String, method: String, json: String): List<String> = page.call(name, method, json).let { page.sent() }

    @Test
    fun logEventReachesAnalyticsThenResolves() {
        // The JSON number 3 is expected in the event bundle as the double 3.0, and on success the
        // callback gets no arguments.
        val sent = ask("Firebase", "logEvent", """{"eventName":"level_up","params":{"level":3,"hero":"ann"},"callback":"onLog"}""")
        val event = analytics.events.last()
        assertEquals("level_up", event.name)
        assertEquals(3.0, event.params.getDouble("level"), 0.0)
        assertEquals("ann", event.params.getString("hero"))
        assertEquals(listOf(js("onLog")), sent)
    }

    @Test
    fun userIdAndPropertiesReachAnalytics() {
        assertEquals(listOf(js("onId")), ask("Firebase", "setUserId", """{"id":"u-7","callback":"onId"}"""))
        assertEquals("u-7", analytics.userId)
        assertEquals(listOf(js("onProps")), ask("Firebase", "setUserProperties", """{"params":{"tier":"gold"},"callback":"onProps"}"""))
        assertEquals("gold", analytics.userProperties["tier"])
    }

    @Test
    fun topicSubscriptionsReachMessaging() {
        assertEquals(listOf(js("onSub")), ask("Firebase", "subscribeToTopic", """{"topicName":"news","callback":"onSub"}"""))
        assertTrue("news" in topics)
        assertEquals(listOf(js("onUnsub")), ask("Firebase", "unsubscribeFromTopic", """{"topicName":"news","callback":"onUnsub"}"""))
        assertTrue("news" !in topics)
    }

    @Test
    fun nullInputMakesNoCallAndMissingFieldThrowsFirst() {
        val events = analytics.events.size
        // A literal null body is expected to send no script at all, not even the callback.
        assertEquals(emptyList<String>(), ask("Firebase", "logEvent", "null"))
        // A body missing a required field (eventName here, permission below) is expected to throw
        // before anything reaches analytics or the permission system, as the checks after it
        // confirm.
        assertThrows(JsonDataException::class.java) { page.call("Firebase", "logEvent", """{"callback":"onLog"}""") }
        assertThrows(JsonDataException::class.java) { page.call("Permissions", "requestPermission", """{"callback":"onAsk"}""") }
        assertEquals(events, analytics.events.size)
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        assertEquals(emptyList<String>(), page.sent())
    }

    @Test
    fun googleLoginGivesIdTokenOrError() {
        ask("GoogleAuth", "startLogin", """{"callback":"onLogin"}""")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("idToken", "tok-1"))
        // On success the callback gets null as the error and an object holding the token. The
        // single entry here relies on sent() giving only the scripts since its previous read.
        assertEquals(listOf(js("onLogin", """null, {"idToken":"tok-1"}""")), page.sent())

        ask("GoogleAuth", "startLogin", """{"callback":"onLogin"}""")
        // A cancelled result with no data gives the error string and a null result.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(js("onLogin", "'Sign-in cancelled', null")), page.sent())
    }

    @Test
    fun withNoStartedActivityLoginAndPermissionRequestDoNothing() {
        // Once the screen is paused and stopped, both bridges are expected to launch nothing and
        // never answer.
        page.screen.pause().stop()
        assertEquals(emptyList<String>(), ask("GoogleAuth", "startLogin", """{"callback":"onLogin"}"""))
        assertEquals(emptyList<String>(), ask("Permissions", "requestPermission", """{"permission":"$CAMERA","callback":"onAsk"}"""))
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun googleLogoutResolves() {
        assertEquals(listOf(js("onLogout")), ask("GoogleAuth", "startLogout", """{"callback":"onLogout"}"""))
    }

    @Test
    fun permissionCheckGrantedOrDenied() {
        // Only CAMERA is granted, so the RECORD_AUDIO check below is expected to report false.
        shadowOf(activity.application).grantPermissions(CAMERA)
        assertEquals(listOf(js("onCheck", """null, {"permission":"$CAMERA","isGranted":true}""")),
            ask("Permissions", "isPermissionGranted", """{"permission":"$CAMERA","callback":"onCheck"}"""))
        assertEquals(listOf(js("onCheck", """null, {"permission":"$RECORD_AUDIO","isGranted":false}""")),
            ask("Permissions", "isPermissionGranted", """{"permission":"$RECORD_AUDIO","callback":"onCheck"}"""))
    }

    @Test
    fun requestPermissionAnswersWithSystemResult() {
        // Makes the same request twice, once answered granted and once denied, and checks how each
        // system result maps to isGranted.
        for ((answer, granted) in listOf(PackageManager.PERMISSION_GRANTED to true, PackageManager.PERMISSION_DENIED to false)) {
            ask("Permissions", "requestPermission", """{"permission":"$CAMERA","callback":"onAsk"}""")
            assertEquals(listOf(CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
            // The system's permission screen answers the way Android delivers it.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(CAMERA))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(answer)))
            assertEquals(listOf(js("onAsk", """null, {"permission":"$CAMERA","isGranted":$granted}""")), page.sent())
        }
    }

    @Test
    fun rationaleComesFromActivity() {
        // The rationale flag is set only on the package manager shadow; the bridge is expected to
        // report it unchanged.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        assertEquals(listOf(js("onWhy", """null, {"permission":"$CAMERA","showRationale":true}""")),
            ask("Permissions", "shouldShowPermissionRationale", """{"permission":"$CAMERA","callback":"onWhy"}"""))
    }

    @Test
    fun launchAppSettingsOpensThisAppsDetails() {
        assertEquals(listOf(js("onSettings")), ask("Permissions", "launchAppSettings", """{"callback":"onSettings"}"""))
        // The settings screen is expected as a plain started activity whose data is a package: URI
        // naming this app.
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:${activity.packageName}", intent.dataString)
    }

    @Test
    fun pageReadsAppKey() {
        // AppKey answers through the call's return value, not through a callback script.
        assertEquals(AppConfigProvider.APP_KEY, page.call("AppKey", "getAppKey"))
    }
}
