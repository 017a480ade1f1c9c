/*
 * Refreshes the listener's power-save flag from PowerManager. If an earlier send recorded a
 * WebView, it launches a coroutine on the listener to resend the state.
 */
package com.draratix.android.sdk.powersavemode

import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.launch

class PowerSaveWebViewUpdate(
    private val listener: DefaultPowerSaveModeListener
) {
    fun update() {
        val isPowerSaveMode = listener.powerManager.isPowerSaveMode
        DraraTixLog.d("isPowerSaveMode set to $isPowerSaveMode")
        listener.powerSaveEnabled = isPowerSaveMode

        listener.webView?.let { webView ->
            listener.launch {
                PowerSaveEventSender(listener, webView).send()
            }
        }
    }
}
