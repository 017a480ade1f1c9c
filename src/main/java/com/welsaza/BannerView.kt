package com.welsaza

import android.view.View

/**
 * The bottom banner area, shown and hidden at the page's request.
 */
class BannerView(private val view: View) {
    fun show() {
        view.visibility = View.VISIBLE
    }

    fun hide() {
        // GONE, not INVISIBLE, so the layout reclaims the banner's space.
        view.visibility = View.GONE
    }
}
