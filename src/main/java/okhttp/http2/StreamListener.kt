/*
 * Declares the per-stream callbacks for headers, data and resets on HTTP/2 streams. Also supplies
 * a listener that answers true to each Boolean callback and discards data.
 */
package okhttp.http2

import okhttp3.internal.http2.ErrorCode
import okio.BufferedSource

internal interface StreamListener {
    fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean
    fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean
    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object {
        // @JvmField exposes noOpListener to Java as a plain static field.
        @JvmField
        val noOpListener: StreamListener = object : StreamListener {
            override fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean) = true
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean {
                // Skipping exactly byteCount bytes leaves the source positioned just after this
                // data for the next read.
                source.skip(byteCount.toLong())
                return true
            }
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<*>) = true
            override fun onRstStream(streamId: Int, errorCode: ErrorCode) = Unit
        }
    }
}
