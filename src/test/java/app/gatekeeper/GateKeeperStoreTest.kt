/*
 * Checks that GateKeeperStore replaces an app's gatekeepers on each set and keeps the last of each
 * name. Unknown apps give null. It also checks that the two ThrowableSuppressor classes, in
 * different packages, both add to the cause's suppressed list in call order, and that
 * createReporter yields a DefaultReporter.
 */
package app.gatekeeper

import lf.DefaultReporter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: the suppressor reads android.os.Build, which must not load outside the sandbox.
@RunWith(RobolectricTestRunner::class)
class GateKeeperStoreTest {
    @Test
    fun setReplacesAnAppsGateKeepersAndKeepsTheLastOfEachName() {
        val store = GateKeeperStore()
        // An app never set gives null, not an empty list.
        assertNull(store.getGateKeepers("app"))
        store.setGateKeepers("app", listOf(GateKeeper("a", true), GateKeeper("b", true), GateKeeper("a", false)))
        // "a" appears twice and the later false wins; the comparison uses sets, so order is not
        // checked.
        assertEquals(setOf(GateKeeper("a", false), GateKeeper("b", true)), store.getGateKeepers("app")!!.toSet())
        store.setGateKeepers("app", listOf(GateKeeper("c", true)))
        // A second set drops the earlier gatekeepers entirely rather than merging.
        assertEquals(listOf(GateKeeper("c", true)), store.getGateKeepers("app"))
    }

    @Test
    fun suppressorsAddTheSuppressedException() {
        val cause = Exception()
        val first = Exception()
        val second = Exception()
        object : suppression.ThrowableSuppressor() {}.suppress(cause, first)
        val parent = object : throwable.suppression.ThrowableSuppressor() {}
        parent.suppress(cause, second)
        // The two suppressions land in call order on the same cause.
        assertArrayEquals(arrayOf(first, second), cause.suppressed)
        assertTrue(parent.createReporter() is DefaultReporter)
    }
}
