// Stand-in for the IronSource mediation SDK's banner view (the view an ad is shown in).
package com.ironsource.mediationsdk

import android.app.Activity
import android.widget.FrameLayout
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener

class IronSourceBannerLayout(activity: Activity, val size: ISBannerSize) : FrameLayout(activity) {
    var levelPlayBannerListener: LevelPlayBannerListener? = null
    var isDestroyed = false
}
