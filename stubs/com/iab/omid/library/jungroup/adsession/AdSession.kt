// Stand-in for the Open Measurement SDK's AdSession (a(view) registers the ad view, b() starts it).
package com.iab.omid.library.jungroup.adsession

import android.view.View

abstract class AdSession {
    abstract fun a(adView: View)
    abstract fun b()
}
