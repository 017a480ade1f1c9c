/*
 * Sends the listener's stored power-save state to a HyprWebView as a hyprDevicePowerState JS
 * event, but only when the listener's eventsEnabled is set.
 */
package com.draratix.android.sdk.powersavemode

import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.JsEventMessage
import com.draratix.android.sdk.webview.HyprWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PowerSaveEventSender(
    private val listener: DefaultPowerSaveModeListener,
    private val webView: HyprWebView
) {

    suspend fun send() {
        if (listener.eventsEnabled) {
            DraraTixLog.d("sending hyprDevicePowerState event...")

            // Records this view on the listener so that PowerSaveWebViewUpdate can resend the
            // state to it later.
            listener.webView = webView

            val payload = if (listener.powerSaveEnabled) "low_power_mode_on" else "low_power_mode_off"
            withContext(Dispatchers.Main) {
                JsEventMessage(webView, "hyprDevicePowerState", payload)
            }
        }
    }
}
