package app.tracing

import com.google.firebase.components.ComponentRegistrar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowTrace
import u9.c_2

@RunWith(RobolectricTestRunner::class)
class TracingComponentRegistrarTest {
    @Test
    fun wrapsNamedComponentsInATraceSection() {
        var sections = listOf<String>()
        val named = c_2("fire-core") { sections = ShadowTrace.getCurrentSections().toList(); "instance" }
        val unnamed = c_2(null) { "plain" }
        val out = TracingComponentRegistrar().a(ComponentRegistrar { listOf(named, unnamed) })
        assertSame(unnamed, out[1])
        assertEquals("instance", (out[0] as c_2).h().a(null))
        assertEquals(listOf("fire-core"), sections)
        assertEquals(0, ShadowTrace.getCurrentSections().size)
    }
}
