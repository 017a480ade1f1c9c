/*
 * Checks the exact scripts CallbackInvoker and LegacyCallbackInvoker hand to a JsMethodCaller that
 * only records them. Every script is wrapped in a typeof test, so a function the page lacks is
 * skipped. Error forms pass a quoted message, then null; invoke passes null, then the Moshi JSON
 * of its output.
 */
package com.welsaza

import com.squareup.moshi.Moshi
import com.welsaza.admob_integration.LoadAdOutput
import org.junit.Assert.assertEquals
import org.junit.Test
import web.jsbridge.CallbackInvoker
import web.jsbridge.ErrorData
import web.jsbridge.JsMethodCaller
import web.jsbridge.JsOutputSerializer
import web.jsbridge.JsonConverter
import web.jsbridge.LegacyCallbackInvoker

/** The expressions the bridges send to the page, and how values are escaped in them. */
class CallbackFormsTest {
    private val calls = mutableListOf<String>()
    private val caller = object : JsMethodCaller {
        override fun evaluate(call: String) {
            calls += call
        }
    }

    @Test
    fun callbacksReachThePageGuardedAndEscaped() {
        val invoker = CallbackInvoker(JsOutputSerializer(JsonConverter(Moshi.Builder().build())), caller)
        invoker.resolve("cb")
        invoker.reportError("cb", ErrorData("it's"))
        // The backslash is doubled and the newline becomes \n, so the message stays one
        // single-quoted JS string.
        invoker.reportMessage("cb", "a\\b\nc")
        invoker.reportThrowable("cb", IllegalStateException("x\ry"))
        invoker.reportUnknownError("cb")
        invoker.invoke("cb", LoadAdOutput("unit"))
        LegacyCallbackInvoker(caller).invokeLegacy("legacy", "'v'")
        LegacyCallbackInvoker(caller).invokeLegacy("legacy")
        assertEquals(listOf(
            "cb()", "cb('it\\'s', null)", "cb('a\\\\b\\nc', null)", "cb('x\\ry', null)",
            "cb('Unknown error', null)", """cb(null, {"adUnit":"unit"})""", "legacy('v')", "legacy()",
        ).map { "if (typeof ${it.substringBefore('(')} === 'function') { $it }" }, calls)
    }
}
