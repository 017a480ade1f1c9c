/*
 * Checks ProcessInfoHelper against processes set on the shadowed ActivityManager. It finds the
 * processes that share the app's uid, marks the one named after the package as default, and picks
 * the one with this pid as current. When that one is missing, it builds a current process from
 * this process's own name and pid.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProcessInfoHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * importance is set to the pid so each process can be told apart by importance alone.
     */
    private fun proc(name: String, pid: Int, uid: Int) = RunningAppProcessInfo(name, pid, arrayOf()).also {
        it.uid = uid; it.importance = pid
    }

    @Test
    fun findsThisUidsProcessesAndTheCurrentOne() {
        val uid = context.applicationInfo.uid
        // Android names the default process after the package; Robolectric leaves it unset here.
        context.applicationInfo.processName = context.packageName
        val am = shadowOf(context.getSystemService(ActivityManager::class.java))
        // The "other" entry has a different uid and is left out; the two same-uid entries stay in
        // order, and only the one named after the package is default.
        am.setProcesses(listOf(proc(context.packageName, Process.myPid(), uid), proc("other", 99, uid + 1), proc("x:remote", 7, uid)))
        assertEquals(
            listOf(Triple(context.packageName, Process.myPid(), true), Triple("x:remote", 7, false)),
            ProcessInfoHelper.findProcessesByUid(context).map { Triple(it.processName, it.importance, it.isDefaultProcess) },
        )
        assertEquals(Process.myPid(), ProcessInfoHelper.findCurrentProcess(context).importance)

        am.setProcesses(listOf(proc("x:remote", 7, uid)))
        // No listed process has this pid, so the result is built with the builder's defaults:
        // importance 0 and not default.
        val built = ProcessInfoHelper.findCurrentProcess(context)
        assertEquals(listOf<Any>(Process.myProcessName(), Process.myPid(), 0, false),
            listOf(built.processName, built.pid, built.importance, built.isDefaultProcess))
    }
}
