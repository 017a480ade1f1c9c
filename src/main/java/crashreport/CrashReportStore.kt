package crashreport

import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Where ANR reports are kept on disk, how a thread's state is read, and their upload.
 */
object CrashReportStore {
    /**
     * The Facebook SDK must be initialized first; the directory sits in its application context's
     * cache.
     */
    internal fun reportDir(): File = File(FacebookSdk.getApplicationContext().cacheDir, "anr_reports")

    /**
     * One frame per line, innermost call first.
     */
    fun getStackTrace(thread: Thread): String = thread.stackTrace.joinToString("\n")

    /** A thread held on a lock or waiting counts as blocked. */
    fun isBlocked(thread: Thread): Boolean =
        thread.state == Thread.State.BLOCKED || thread.state == Thread.State.WAITING ||
            thread.state == Thread.State.TIMED_WAITING

    /**
     * listFiles gives null when the directory is missing or unreadable; that becomes an empty
     * list.
     */
    fun getReportFiles(): List<File> = reportDir().listFiles()?.toList() ?: emptyList()

    /** Posts the reports under [name] and hands the answer to [callback]. */
    fun upload(name: String, reports: JSONArray, callback: (GraphResponse) -> Unit) {
        // All reports go as one JSON text under the single key [name].
        callback(GraphResponse.post(JSONObject().put(name, reports.toString())))
    }
}
