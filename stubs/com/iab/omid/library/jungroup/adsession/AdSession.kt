// Stand-in for the Open Measurement SDK's AdSession (registerAdView(view), start()).
package com.iab.omid.library.jungroup.adsession

import android.view.View

abstract class AdSession {
    abstract fun registerAdView(adView: View)
    abstract fun start()
}
