/*
 * Holds one ANR report as its cause, stack trace and time, stored as a JSON file named after its
 * creation time. create makes a new report in the store's directory, and fromFile reads one back.
 * save writes the report, and markSent deletes its file. A report needs both a stack trace and a
 * timestamp to count as valid, whatever its cause.
 */
package crashreport

import org.json.JSONObject
import java.io.File

/**
 * One ANR report: its cause, the blocked thread's stack and when it happened, kept in [file].
 */
class CrashReport private constructor(
    private val file: File,
    private val cause: String?,
    private val stackTrace: String?,
    private val timestamp: Long?,
) {
    object Factory {
        fun create(shortMsg: String?, stackTrace: String): CrashReport {
            val timestamp = System.currentTimeMillis()
            // The millisecond timestamp names the file, e.g. a timestamp of 1234 gives
            // anr_1234.json.
            return CrashReport(File(CrashReportStore.reportDir(), "anr_$timestamp.json"), shortMsg, stackTrace, timestamp)
        }

        /** A file that cannot be read gives an invalid report. */
        fun fromFile(file: File): CrashReport {
            // Unreadable or non-JSON files yield an empty object, so every field comes back null
            // and isValid is false.
            val json = try {
                JSONObject(file.readText())
            } catch (e: Exception) {
                JSONObject()
            }
            return CrashReport(
                file,
                json.opt(CAUSE) as? String,
                json.opt(STACK_TRACE) as? String,
                (json.opt(TIMESTAMP) as? Number)?.toLong(),
            )
        }
    }

    fun isValid(): Boolean = stackTrace != null && timestamp != null

    /** Newest first. */
    fun compareWith(other: CrashReport): Int = compareValues(other.timestamp, timestamp)

    /** Sent reports are removed. */
    fun markSent() {
        file.delete()
    }

    fun save() {
        file.parentFile?.mkdirs()
        file.writeText(toString())
    }

    override fun toString(): String =
        JSONObject().put(CAUSE, cause).put(STACK_TRACE, stackTrace).put(TIMESTAMP, timestamp).toString()

    private companion object {
        const val CAUSE = "cause"
        const val STACK_TRACE = "stack_trace"
        const val TIMESTAMP = "timestamp"
    }
}
