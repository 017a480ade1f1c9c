// Stand-in for the Open Measurement SDK's registered friendly obstruction (a holds the view).
package com.iab.omid.library.jungroup.adsession

import android.view.View
import java.lang.ref.WeakReference

class FriendlyObstruction(view: View) {
    val a = WeakReference(view)
}
