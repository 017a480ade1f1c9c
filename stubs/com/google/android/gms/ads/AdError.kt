// Stand-in for Google Mobile Ads' ad error (code and message).
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String) {
    override fun toString() = "$code: $message"
}
