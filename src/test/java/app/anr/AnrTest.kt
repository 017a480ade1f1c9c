/*
 * Tests ANR reporting and upload. The ErrorStates shadow makes getProcessesInErrorState return the
 * companion's states, so each test chooses the error states the detector sees. Reports are read
 * back from the store's files, and GraphResponse records what an upload sent or makes it fail.
 */
package app.anr

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import crashreport.CrashReport
import crashreport.CrashReportStore
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnrTest.ErrorStates::class])
class AnrTest {
    @Implements(ActivityManager::class)
    class ErrorStates : ShadowActivityManager() {
        @Implementation
        protected fun getProcessesInErrorState(): List<ProcessErrorStateInfo> = states
    }

    /**
     * Kept in the companion, since Robolectric creates the shadow and the test never holds that
     * instance.
     */
    companion object {
        var states = listOf<ProcessErrorStateInfo>()
    }

    /**
     * sorted makes file order irrelevant; optString gives "" for a report without a cause.
     */
    private fun causes() = CrashReportStore.getReportFiles().map { JSONObject(it.readText()).optString("cause") }.sorted()

    @Before
    fun setUp() {
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        // These upload records are kept between tests, so they are reset here.
        GraphResponse.received.clear()
        GraphResponse.failWith = null
    }

    @Test
    fun savesOneReportPerDistinctMainThreadStackOfThisProcess() {
        fun state(condition: Int, uid: Int) = ProcessErrorStateInfo().also {
            it.condition = condition; it.uid = uid; it.shortMsg = "uid $uid $condition"
        }
        val me = Process.myUid()
        val nr = ProcessErrorStateInfo.NOT_RESPONDING
        // Of these four, the crash and the other uid's entry are skipped. This process's two
        // NOT_RESPONDING entries share the same main-thread stack, so one report is expected.
        states = listOf(state(ProcessErrorStateInfo.CRASHED, me), state(nr, me + 1), state(nr, me), state(nr, me))
        val manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        val main = Thread.currentThread()
        val done = CountDownLatch(1)
        thread {
            // Waits until the main thread has left RUNNABLE, that is, is parked in await, so the
            // stack the detector captures holds CountDownLatch.await.
            while (main.state == Thread.State.RUNNABLE) Thread.yield()
            AnrDetector.reportProcessErrors(manager)
            done.countDown()
        }
        done.await() // the main thread waits, so it is blocked
        // Reset so later tests see no error states.
        states = listOf()
        assertEquals(listOf("uid $me $nr"), causes())
        assertTrue(CrashReportStore.getReportFiles()[0].readText().contains("CountDownLatch.await"))
    }

    @Test
    fun startUploadsTheFiveNewestValidReportsOnceAndMarksThemSent() {
        // The 3 ms gaps give seven distinct times, so "newest" is r6 down to r0 without ties.
        repeat(7) { CrashReport.Factory.create("r$it", "stack").save(); Thread.sleep(3) }
        // A report with no cause is not valid; it is never uploaded and stays behind as "".
        CrashReportStore.reportDir().resolve("broken.json").writeText("{}")
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        AnrReportUploader.start()
        // The second start sends nothing more, as single() below requires.
        AnrReportUploader.start()
        val sent = JSONArray(GraphResponse.received.single().getString("anr_reports"))
        assertEquals(listOf("r6", "r5", "r4", "r3", "r2"), (0 until sent.length()).map { JSONObject(sent.getString(it)).getString("cause") })
        // The five sent reports drop out of the store, leaving the broken file and the two oldest.
        assertEquals(listOf("", "r0", "r1"), causes())
    }

    @Test
    fun failedUploadLeavesReportsUnsent() {
        CrashReport.Factory.create("r", "stack").save()
        // Makes the upload fail, so nothing is received and the report stays unsent.
        GraphResponse.failWith = "server error"
        AnrReportUploader.uploadReports()
        assertEquals(listOf("r"), causes())
        assertEquals(0, GraphResponse.received.size)
    }
}
