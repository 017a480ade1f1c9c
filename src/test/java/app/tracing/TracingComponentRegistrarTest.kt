/*
 * Checks that TracingComponentRegistrar keeps the components in order and wraps a named
 * component's factory, so that creating the instance runs inside a trace section named after it
 * that is closed afterwards. An unnamed component comes back as the same object.
 */
package app.tracing

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowTrace

@RunWith(RobolectricTestRunner::class)
class TracingComponentRegistrarTest {
    @Test
    fun wrapsNamedComponentsInATraceSection() {
        var sections = listOf<String>()
        // The factory records which sections are open while it runs.
        val named = Component("fire-core") { sections = ShadowTrace.getCurrentSections().toList(); "instance" }
        val unnamed = Component(null) { "plain" }
        val out = TracingComponentRegistrar().processRegistrar(ComponentRegistrar { listOf(named, unnamed) })
        assertSame(unnamed, out[1])
        assertEquals("instance", out[0].factory.create(null))
        assertEquals(listOf("fire-core"), sections)
        assertEquals(0, ShadowTrace.getCurrentSections().size)
    }
}
