/*
 * Uploads stored not-responding reports and starts the detector that records new ones. start runs
 * once per process, guarded by an atomic flag. It uploads only when automatic event logging is
 * enabled, and starts polling either way. uploadReports reads the report files, keeps the valid
 * ones sorted with compareWith, and sends at most five as a JSON array. The response callback
 * marks those same first five as sent only when the reply carries success true. Every method
 * returns early when CrashShield flags this object and hands any throwable to it.
 */
package app.anr

import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import crashreport.CrashReport
import crashreport.CrashReportStore
import crashshield.CrashShield
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReportUploader {
    /**
     * Caps both how many reports go into one upload and how many are marked sent afterwards, so
     * the two sets stay the same reports.
     */
    private const val MAX_REPORT_COUNT_UPLOADED_PER_RUN = 5

    private val started = AtomicBoolean(false)

    /**
     * Uploads stored ANR reports when enabled and starts checking for ANRs; runs only once.
     */
    @JvmStatic
    @Synchronized
    fun start() {
        if (CrashShield.isObjectCrashing(AnrReportUploader::class.java)) {
            return
        }
        try {
            // getAndSet sets the flag before any work, so any later call returns here even if the
            // first call threw further down this block.
            if (started.getAndSet(true)) {
                // Already started
                return
            }
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                uploadReports()
            }
            AnrDetector.startPolling()
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrReportUploader::class.java)
        }
    }

    @JvmStatic
    fun uploadReports() {
        if (CrashShield.isObjectCrashing(AnrReportUploader::class.java)) {
            return
        }
        try {
            if (Utility.isDataProcessingRestricted()) {
                return
            }
            val reportFiles = CrashReportStore.getReportFiles()
            val reports = reportFiles.map { CrashReport.Factory.fromFile(it) }
            // Invalid reports are only left out of the upload here; nothing removes their files.
            val validReports = reports.filter { it.isValid() }.sortedWith { a, b -> compareReports(a, b) }

            val array = JSONArray()
            for (i in 0 until min(validReports.size, MAX_REPORT_COUNT_UPLOADED_PER_RUN)) {
                array.put(validReports[i])
            }
            CrashReportStore.upload("anr_reports", array) { onUploadResponse(validReports, it) }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrReportUploader::class.java)
        }
    }

    @JvmStatic
    private fun compareReports(a: CrashReport, b: CrashReport): Int {
        if (CrashShield.isObjectCrashing(AnrReportUploader::class.java)) {
            return 0
        }
        try {
            return a.compareWith(b)
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrReportUploader::class.java)
        }
        return 0
    }

    @JvmStatic
    private fun onUploadResponse(validReports: List<CrashReport>, response: GraphResponse) {
        if (CrashShield.isObjectCrashing(AnrReportUploader::class.java)) {
            return
        }
        try {
            try {
                if (response.error == null) {
                    // A missing body or a false value counts as failure; a missing key makes
                    // getBoolean throw JSONException, which the inner catch swallows, so nothing
                    // is marked sent.
                    val success = response.jsonObject?.getBoolean("success") == true
                    if (success) {
                        for (report in validReports.take(MAX_REPORT_COUNT_UPLOADED_PER_RUN)) {
                            report.markSent()
                        }
                    }
                }
            } catch (ignore: JSONException) {
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AnrReportUploader::class.java)
        }
    }
}
