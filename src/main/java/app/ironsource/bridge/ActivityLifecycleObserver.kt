/*
 * Relays Android activity lifecycle events: creation, start, stop, state saving and destruction go
 * to ActivityLifecycleHandler, while resume and pause go only to the IronSource SDK, and only for
 * the activity that isMainActivity accepts. IronSourceListenerHub.registerListeners creates an
 * instance and registers it on the Application.
 */
package app.ironsource.bridge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ironsource.mediationsdk.IronSource
import lifecycle.ActivityLifecycleHandler

internal class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
    private val lifecycleHandler = ActivityLifecycleHandler

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        lifecycleHandler.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        lifecycleHandler.onActivityStarted(activity)
    }

    /**
     * Resume is not passed to the lifecycle handler, and for any other activity this callback does
     * nothing at all.
     */
    override fun onActivityResumed(activity: Activity) {
        if (isMainActivity(activity)) {
            IronSource.onResume(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (isMainActivity(activity)) {
            IronSource.onPause(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        lifecycleHandler.onActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        lifecycleHandler.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        lifecycleHandler.onActivityDestroyed(activity)
    }
}
