/*
 * Checks that the listener built by createListener follows the PowerManager's power-save mode and
 * sends it to the attached HyprWebView as a hyprDevicePowerState javascript: call. With events
 * disabled, it still tracks the mode but attaches no WebView and sends nothing. Its scope runs on
 * the main dispatcher, so each step idles the main looper before asserting.
 */
package com.draratix.android.sdk.powersavemode

import android.os.Looper
import android.os.PowerManager
import com.draratix.android.sdk.webview.HyprWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PowerSaveTest {
    private val context = RuntimeEnvironment.getApplication()
    private val powerManager = context.getSystemService(PowerManager::class.java)!!
    private val listener = createListener(context, powerManager, CoroutineScope(Dispatchers.Main))
    private val webView = HyprWebView(context)

    /**
     * Launches the sender on the listener's scope, then idles the looper so the coroutine finishes
     * before the caller checks.
     */
    private fun send() {
        listener.launch { PowerSaveEventSender(listener, webView).send() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun sendsPowerStateToAttachedWebView() {
        shadowOf(powerManager).setIsPowerSaveMode(true)
        InitialPowerSaveCheck(listener).check()
        send()
        assertEquals("javascript:hyprDevicePowerState(\"low_power_mode_on\");", shadowOf(webView).lastLoadedUrl)

        shadowOf(powerManager).setIsPowerSaveMode(false)
        // Power save turned off: the update clears the flag and sends the off state.
        PowerSaveWebViewUpdate(listener).update()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(listener.powerSaveEnabled)
        assertEquals("javascript:hyprDevicePowerState(\"low_power_mode_off\");", shadowOf(webView).lastLoadedUrl)
    }

    @Test fun eventsDisabledSendNothingAndAttachNoWebView() {
        listener.eventsEnabled = false
        send()
        shadowOf(powerManager).setIsPowerSaveMode(true)
        PowerSaveWebViewUpdate(listener).update()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(listener.powerSaveEnabled)
        assertNull(listener.webView)
        assertNull(shadowOf(webView).lastLoadedUrl)
    }
}
