package com.welsaza

import android.content.Intent
import android.net.Uri
import lifecycle.ActivityLifecycleHandler

/**
 * Opens pages outside the app, from the activity that is currently started.
 */
class AppSettings(appKey: String, flag: Boolean) {
    fun open(url: String) {
        // No current activity means nothing opens; a link no app handles throws
        // ActivityNotFoundException.
        ActivityLifecycleHandler.getContext()?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
