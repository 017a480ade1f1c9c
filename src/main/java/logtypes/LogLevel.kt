package logtypes

import android.util.Log

/**
 * How severe a log entry is, with the Android log priority it is written at.
 */
enum class LogLevel(val priority: Int) {
    /**
     * Written at Log.ASSERT, the highest Android log priority.
     */
    FATAL(Log.ASSERT),
}
