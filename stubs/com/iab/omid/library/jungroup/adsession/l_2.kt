// Stand-in for the Open Measurement SDK's ad session: keeps its ad view, friendly obstructions (c) and finished flag (g); started sessions are kept in sessions.
package com.iab.omid.library.jungroup.adsession

import android.view.View

class l_2(val configuration: AdSessionConfiguration, val context: AdSessionContext) : AdSession() {
    var g = false
    val c = mutableListOf<FriendlyObstruction>()
    var adView: View? = null
    var started = false

    override fun registerAdView(adView: View) {
        this.adView = adView
    }

    override fun start() {
        started = true
        sessions.add(this)
    }

    companion object {
        val sessions = mutableListOf<l_2>()
    }
}
