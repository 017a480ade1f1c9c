package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import com.facebook.FacebookSdk
import crashreport.CrashReport
import crashreport.CrashReportStore
import crashshield.CrashShield
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Periodically checks whether this process is reported as not responding and stores a report
 * with the main thread's stack trace.
 */
object AnrDetector {
    private val uid = android.os.Process.myUid()
    /**
     * Only one thread runs polls, so two polls never overlap.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the trace of the last saved report, so polls during one hang save it only once.
     */
    private var lastReportedStackTrace = ""
    private val pollRunnable: Runnable = Runnable { pollErrorState() }

    /**
     * Looks up the activity manager and checks it for errors of this process.
     */
    @JvmStatic
    private fun pollErrorState() {
        if (CrashShield.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        // Exceptions are dropped without notice so polling keeps going; only other throwables
        // reach CrashShield.
        try {
            val context = FacebookSdk.getApplicationContext()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportProcessErrors(manager)
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrDetector::class.java)
        }
    }

    @JvmStatic
    fun reportProcessErrors(manager: ActivityManager?) {
        if (CrashShield.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            // A null manager or a null list (no process in an error state) ends the check without
            // reporting.
            val processesInErrorState = manager?.processesInErrorState ?: return
            for (info in processesInErrorState) {
                // Counts only NOT_RESPONDING entries whose uid matches this process.
                if (info.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || info.uid != uid) {
                    // Thread is responding or the error is unrelated to the current process
                    continue
                }
                // ANR detected
                val thread = Looper.getMainLooper().thread
                val stackTrace = CrashReportStore.getStackTrace(thread)
                // Saves only when the main thread is blocked and its trace differs from the last
                // saved one.
                if (stackTrace != lastReportedStackTrace && CrashReportStore.isBlocked(thread)) {
                    // Report each distinct stack trace only once
                    lastReportedStackTrace = stackTrace
                    val report = CrashReport.Factory.create(info.shortMsg, stackTrace)
                    report.save()
                }
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrDetector::class.java)
        }
    }

    /**
     * Starts checking for errors periodically.
     */
    @JvmStatic
    fun startPolling() {
        if (CrashShield.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            // First poll runs at once, then 500 ms after each poll ends; AnrReportUploader.start
            // calls this only once.
            scheduler.scheduleWithFixedDelay(pollRunnable, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrDetector::class.java)
        }
    }
}
