/*
 * Treats an activity as main only when its exact runtime class name equals one fixed fully
 * qualified name.
 */
package app.ironsource.bridge

import android.app.Activity

private fun hasMainActivityName(activity: Activity): Boolean {
    return activity::class.java.name == "com.welsaza.MainActivity"
}

internal fun isMainActivity(activity: Activity): Boolean {
    return hasMainActivityName(activity)
}
