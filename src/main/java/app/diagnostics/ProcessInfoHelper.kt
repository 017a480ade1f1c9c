/*
 * Builds process records for diagnostics, either from given values or from the system's list of
 * running processes. findProcessesByUid keeps only processes with this app's uid. It marks as
 * default the one whose name matches the app's process name. findCurrentProcess picks the entry
 * with this pid; if the list lacks it, it builds a record with just the name and pid.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.ProcessInfoModel.Session.Event.AppInfo.ProcessInfoBuilder

object ProcessInfoHelper {

    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int,
    ): ProcessInfoBuilder {
        return buildProcessInfo(processName, pid, importance)
    }

    @Suppress("SameParameterValue")
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessInfoBuilder {
        return ProcessInfoBuilder.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setIsDefaultProcess(isDefaultProcess)
            .build()
    }

    fun findProcessesByUid(context: Context): List<ProcessInfoBuilder> {
        val appUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A missing ActivityManager or a null process list gives an empty result instead of an
        // error.
        return (activityManager?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == appUid }
            .map { process ->
                ProcessInfoBuilder.builder()
                    .setProcessName(process.processName)
                    .setPid(process.pid)
                    .setImportance(process.importance)
                    .setIsDefaultProcess(process.processName == defaultProcessName)
                    .build()
            }
    }

    /**
     * The fallback record gets importance 0 and is never marked as the default process.
     */
    fun findCurrentProcess(context: Context): ProcessInfoBuilder {
        val currentPid = Process.myPid()
        return findProcessesByUid(context)
            .firstOrNull { it.pid == currentPid }
            ?: buildProcessInfo(processName = currentProcessName(), pid = currentPid)
    }

    /**
     * Below API 28 there is no name lookup, so the name is empty and the fallback record carries
     * only a pid.
     */
    private fun currentProcessName(): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            Application.getProcessName() ?: ""
        }

        else -> ""
    }
}
