/*
 * Checks that OmAdSessionManager reads its JSON data and starts a session on the WebView it is
 * given. It also checks the 256-character limit on customData and that one friendly obstruction
 * can be removed by its view. Each test starts with a.a set true and l_2.sessions cleared, and a.a
 * is set false after it. The tests read l_2.sessions to see whether a session began and how it was
 * configured.
 */
package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.iab.omid.library.jungroup.a_2.a
import com.iab.omid.library.jungroup.adsession.FriendlyObstruction
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.l_2
import org.json.JSONException
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OmAdSessionManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val webView = WebView(context)

    @Before fun activate() { a.a = true; l_2.sessions.clear() }
    @After fun deactivate() { a.a = false }

    /**
     * Uses a fixed partner, the given JSON, and the one WebView shared by the test.
     */
    private fun start(data: String) = OmAdSessionManager(Partner("partner", "1.0"), data).also { it.startSession(webView) }

    @Test fun startsSessionOnWebView() {
        start("""{"forVideo":true,"customData":"ref"}""")
        val session = l_2.sessions.single()
        assertSame(webView, session.adView)
        assertEquals("ref", session.context.customReferenceData)
        // forVideo true gives JAVASCRIPT as the media-events owner; with forVideo false it is
        // NONE.
        assertEquals(Owner.JAVASCRIPT, session.configuration.mediaEventsOwner)
    }

    @Test fun customDataOver256IsLoggedAndStartsNoSession() {
        // 257 characters is one over the limit: nothing starts and a single log mentions 256.
        // Exactly 256 starts a session.
        start("""{"forVideo":false,"customData":"${"x".repeat(257)}"}""")
        assertTrue(l_2.sessions.isEmpty())
        assertTrue(ShadowLog.getLogsForTag("DraraTix").single().msg.contains("256"))
        start("""{"forVideo":false,"customData":"${"x".repeat(256)}"}""")
        assertEquals(Owner.NONE, l_2.sessions.single().configuration.mediaEventsOwner)
    }

    @Test fun malformedDataOrInactiveSdkThrows() {
        // An unclosed object and an object without forVideo both fail while parsing.
        assertThrows(JSONException::class.java) { start("{") }
        assertThrows(JSONException::class.java) { start("{}") }
        a.a = false
        assertThrows(IllegalStateException::class.java) { start("""{"forVideo":false}""") }
        assertTrue(l_2.sessions.isEmpty())
    }

    @Test fun removeObstructionDropsThatView() {
        val manager = start("""{"forVideo":false}""")
        val kept = View(context)
        val dropped = View(context)
        val session = l_2.sessions.single()
        session.c += listOf(FriendlyObstruction(kept), FriendlyObstruction(dropped))
        manager.removeObstruction(dropped)
        assertEquals(listOf(kept), session.c.map { it.a.get() })
    }
}
