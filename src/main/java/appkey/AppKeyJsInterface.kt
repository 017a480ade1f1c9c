package appkey

import android.webkit.JavascriptInterface
import androidx.annotation.Keep

/**
 * Lets the page read this app's key.
 */
@Keep
class AppKeyJsInterface(private val appKey: String) {

    /**
     * The WebView exposes only annotated methods; without it the page sees nothing.
     */
    @JavascriptInterface
    fun getAppKey(): String = appKey
}
