// Stand-in for Google Mobile Ads' MobileAds entry point (keeps its initialisation and the registered WebView).
package com.google.android.gms.ads

import android.content.Context
import android.webkit.WebView

object MobileAds {
    var isInitialized = false; private set
    var registeredWebView: WebView? = null; private set

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }

    @JvmStatic
    fun registerWebView(webView: WebView) {
        registeredWebView = webView
    }
}
