/*
 * Reports WebView and cookie problems. It writes breadcrumb lines and records exceptions to
 * Crashlytics, then sends a matching named event through the injected EventLogger and flushes it.
 * Each record method sends the exception to Crashlytics first. A failure in the debug log, the
 * event logger or its flush therefore cannot stop the crash record, and those later steps swallow
 * any Throwable.
 */
package analytics

import android.content.pm.PackageInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReporter(private val logger: EventLogger) {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Writes one breadcrumb with the WebView package name, version name, version code, enabled
     * flag and last update time, or a fixed line when there is no package.
     */
    fun logWebViewPackage(webViewPackage: PackageInfo?) {
        if (webViewPackage == null) {
            crashlytics.log("[MisterWebView] WebPackage is null")
        } else {
            // A non-null package must carry applicationInfo, because the enabled flag is read from
            // it.
            val applicationInfo = webViewPackage.applicationInfo!!
            crashlytics.log(
                "[MisterWebView] WebPackage is: ${webViewPackage.packageName}:${webViewPackage.versionName} " +
                        "(${webViewPackage.versionCode}). Enabled: ${applicationInfo.enabled}. " +
                        "Last updated: ${webViewPackage.lastUpdateTime}"
            )
        }
    }

    fun recordWebViewLoadFailure(e: Exception) {
        crashlytics.recordException(e)
        try {
            DebugLog.log("WebView failed to load!")
            logger.logEvent("webview_failed_to_load")
            // Flushing right after the event asks the logger to send it now rather than leaving it
            // queued.
            flushLogger()
        } catch (ignored: Throwable) {
            // no-op
        }
    }

    fun recordWebViewInflateFailure(e: Throwable) {
        crashlytics.recordException(e)
        try {
            DebugLog.log("WebView failed to inflate!")
            logger.logEvent("webview_failed_to_inflate")
            flushLogger()
        } catch (ignored: Throwable) {
            // no-op
        }
    }

    fun recordCookieFlushFailure(e: Exception) {
        crashlytics.recordException(e)
        try {
            DebugLog.log("CookieManager failed to flush!")
            logger.logEvent("cookie_manager_failed_to_flush")
            flushLogger()
        } catch (ignored: Throwable) {
            // no-op
        }
    }

    /**
     * Shared by the three record methods so that each one ends with the same flush of the injected
     * logger.
     */
    private fun flushLogger() {
        logger.flush()
    }
}
