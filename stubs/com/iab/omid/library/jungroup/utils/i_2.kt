// Stand-in for the Open Measurement SDK's argument checks (a(msg, obj) rejects null).
package com.iab.omid.library.jungroup.utils

object i_2 {
    fun a(message: String, obj: Any?) {
        if (obj == null) throw IllegalArgumentException(message)
    }
}
