/*
 * Tracks the started activity through a weak reference. The reference is set when an activity is
 * created or started, and cleared when that same activity stops or is destroyed.
 */
package lifecycle

import android.app.Activity
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the activity that is currently started, so bridge calls can tell whether one is there.
 */
object ActivityLifecycleHandler : ActivityProvider {
    /**
     * Weak, so holding it here does not keep a finished activity from being collected.
     */
    private var current = WeakReference<Activity>(null)

    override fun getActivity(): Activity? = current.get()

    /**
     * The activity itself serves as the context, so this is null exactly when getActivity is.
     */
    override fun getContext(): Context? = current.get()

    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    fun onActivityStarted(activity: Activity) {
        current = WeakReference(activity)
    }

    fun onActivityStopped(activity: Activity) {
        // The identity check keeps a late stop from clearing a newer one: if B starts before A
        // stops, A's stop leaves B in place.
        if (current.get() === activity) current.clear()
    }

    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    fun onActivityDestroyed(activity: Activity) {
        if (current.get() === activity) current.clear()
    }
}
