package com.welsaza

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Starts MainActivity as Android would and plays its page: calls the JS interfaces the app registered. */
class PageDriver(intent: Intent? = null) {
    /**
     * setup runs the activity through create, start and resume, as a launch would.
     */
    val screen = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity get() = screen.get()
    val webView: WebView = activity.requireViewById<ViewGroup>(R.id.webview_container).let { c ->
        (0 until c.childCount).map(c::getChildAt).filterIsInstance<WebView>().first()
    }
    /** The page the WebView loaded when it started. */
    val startUrl: String

    init {
        // Runs the posted start work so the first loadUrl has happened before startUrl is read.
        shadowOf(Looper.getMainLooper()).idle()
        startUrl = shadowOf(webView).lastLoadedUrl
    }

    val interfaces: Set<String>
        get() = ReflectionHelpers.getField<Map<String, Any>>(shadowOf(webView), "javascriptInterfaces").keys

    /** Calls [method] of the interface the page sees as [name], as the page's script would. */
    fun call(name: String, method: String, vararg args: Any?): Any? {
        val js = shadowOf(webView).getJavascriptInterface(name)
        return try {
            // Matched by name only; with overloads, whichever comes first is called.
            js.javaClass.methods.first { it.name == method }.invoke(js, *args)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            // Unwrapped so tests see the bridge's own exception, as assertThrows expects.
            throw e.targetException
        }
    }

    /** Runs the main looper task by task; returns the scripts the app sent to the page, in order. */
    fun sent(): List<String> {
        val looper = shadowOf(Looper.getMainLooper())
        val calls = mutableListOf<String>()
        // Compared by reference rather than content, so two separate loads of equal text are both
        // counted.
        var last = shadowOf(webView).lastLoadedUrl
        while (!looper.isIdle) {
            // One task at a time, so each script is read before the next load overwrites
            // lastLoadedUrl.
            looper.runOneTask()
            val url = shadowOf(webView).lastLoadedUrl
            // The WebView decodes a javascript: URL's percent escapes before it runs the script.
            if (url !== last && url.startsWith("javascript:")) calls += Uri.decode(url.removePrefix("javascript:"))
            last = url
        }
        return calls
    }
}
