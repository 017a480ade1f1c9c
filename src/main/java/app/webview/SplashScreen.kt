package app.webview

import android.view.View

/**
 * The view that covers the page until the page asks to close it.
 */
class SplashScreen(private val view: View) {
    fun hide() {
        // GONE rather than INVISIBLE, so the splash stops taking layout space.
        view.visibility = View.GONE
    }
}
