package com.draratix.android.sdk.webview

import android.content.Context
import android.webkit.WebView

/**
 * The web view that shows the SDK's pages.
 */
open class HyprWebView(context: Context) : WebView(context)
