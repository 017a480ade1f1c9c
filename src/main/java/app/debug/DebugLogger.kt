/*
 * Logs messages with their source and line at error level, but only once enabled; it starts
 * disabled and the tag can be changed.
 */
package app.debug

import android.util.Log

class DebugLogger {
    private var enabled: Boolean = false
    private var tag: String = "MRDebug"

    fun log(message: String, line: Int, sourceId: String) {
        if (enabled) {
            Log.e(tag, String.format("%s [%s:%d]", message, sourceId, line))
        }
    }

    fun setEnabled(enableLogs: Boolean) {
        enabled = enableLogs
    }

    fun setTag(logTag: String) {
        tag = logTag
    }
}
