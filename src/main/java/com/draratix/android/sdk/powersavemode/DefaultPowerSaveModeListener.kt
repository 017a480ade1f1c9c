package com.draratix.android.sdk.powersavemode

import android.content.Context
import android.os.PowerManager
import com.draratix.android.sdk.webview.HyprWebView
import kotlinx.coroutines.CoroutineScope

/**
 * Power save state shared by the check, the update and the event sender; runs their work on [scope].
 */
class DefaultPowerSaveModeListener(
    val context: Context,
    val powerManager: PowerManager,
    scope: CoroutineScope
) : CoroutineScope by scope {
    var powerSaveEnabled = false
    /**
     * A new listener has events on, power save off and no web view.
     */
    var eventsEnabled = true
    var webView: HyprWebView? = null
}
