/*
 * Starts the Mobile Ads SDK with the given context when initialize is called.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.MobileAds

class AdMobInitializer {

    fun initialize(context: Context) {
        MobileAds.initialize(context)
    }
}
