/*
 * Reads the current power-save state from the listener's PowerManager and stores it in the
 * listener's powerSaveEnabled flag.
 */
package com.draratix.android.sdk.powersavemode

import com.draratix.android.sdk.utility.DraraTixLog

class InitialPowerSaveCheck(
    private val listener: DefaultPowerSaveModeListener
) {
    fun check() {
        val powerSaveMode = listener.powerManager.isPowerSaveMode
        DraraTixLog.d("isPowerSaveMode set to $powerSaveMode")
        listener.powerSaveEnabled = powerSaveMode
    }
}
