package com.welsaza

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens pages outside the app. [context] is set once the app has one.
 */
class AppSettings(appKey: String, flag: Boolean) {
    lateinit var context: Context

    fun open(url: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
