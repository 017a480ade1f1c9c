/*
 * Checks the HTTP/2 Settings table, which stores values by id and reads them through getters that
 * fall back to defaults. It also checks merging and the no-op listener's handling of frame data.
 */
package okhttp.http2

import okio.Buffer
import org.junit.Assert.*
import org.junit.Test

class Http2Test {
    @Test fun settingsSetGetSizeAndDefaults() {
        val settings = Settings()
        assertEquals(listOf(-1, 65535, Int.MAX_VALUE, 16384),
            listOf(settings.getHeaderTableSize(), settings.getInitialWindowSize(), settings.getMaxConcurrentStreams(), settings.getMaxFrameSize(16384)))
        // Id 10 is set but not kept, so size() counts only ids 1, 4, 5 and 7, which read back as
        // header table 4096, window 100, streams 10 and frame size 20000.
        settings.set(1, 4096).set(4, 10).set(5, 20000).set(7, 100).set(10, 1)
        assertEquals(listOf(4096, 100, 10, 20000),
            listOf(settings.getHeaderTableSize(), settings.getInitialWindowSize(), settings.getMaxConcurrentStreams(), settings.getMaxFrameSize(16384)))
        assertEquals(4, settings.size())
    }

    @Test fun mergeKeepsUnsetIds() {
        val settings = Settings().set(1, 4096).set(7, 100)
        // Ids in the merged table overwrite (7 becomes 200) or add (4); id 1, which the merged
        // table lacks, keeps 4096.
        settings.merge(Settings().set(7, 200).set(4, 5))
        assertEquals(listOf(4096, 5, 200), listOf(settings[1], settings[4], settings[7]))
        assertEquals(3, settings.size())
    }

    @Test fun noOpListenerSkipsFrameData() {
        val source = Buffer().writeUtf8("abcdef")
        // Of the six bytes, onData is expected to consume exactly the frame's 4, leaving "ef".
        assertTrue(StreamListener.noOpListener.onData(3, source, 4, false))
        assertEquals("ef", source.readUtf8())
    }
}
