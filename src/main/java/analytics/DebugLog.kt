/*
 * Writes the app's info, debug and error lines to Logcat under one shared tag.
 */
package analytics

import android.util.Log

object DebugLog {
    private const val TAG = "Mdscore"

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
