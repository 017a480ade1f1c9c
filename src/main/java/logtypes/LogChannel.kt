package logtypes

/**
 * Where a log entry goes: LOG is the Android log.
 */
enum class LogChannel {
    /**
     * The only channel. Logger writes it with Log.println.
     */
    LOG,
}
