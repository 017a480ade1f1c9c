// Stand-in for the Open Measurement SDK's AdSessionContext (partner, web view, content URL, custom data).
package com.iab.omid.library.jungroup.adsession

import android.webkit.WebView

class AdSessionContext(
    val partner: Partner,
    val webView: WebView,
    val contentUrl: String?,
    val customReferenceData: String?
)
