package com.draratix.android.sdk.utility

import android.util.Log

/**
 * The SDK's log: debug and error lines under one tag.
 */
object DraraTixLog {
    /**
     * Shared by both levels, so one logcat filter shows every SDK line.
     */
    private const val TAG = "DraraTix"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
