package logging

import android.util.Log
import logtypes.LogChannel
import logtypes.LogLevel

object Logger {
    /** Writes [message] (and [throwable]'s stack) to [channel], tagged with the source's class name. */
    fun log(source: Any, level: LogLevel, channel: LogChannel, message: String, throwable: Throwable?) {
        // Each channel needs a branch. LOG writes the message at the level's priority.
        when (channel) {
            LogChannel.LOG -> Log.println(
                level.priority,
                source.javaClass.simpleName,
                if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable),
            )
        }
    }
}
