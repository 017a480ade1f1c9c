/*
 * Holds a Mutex and synchronized collections of TrackingListener objects and Any-typed events, and
 * implements TrackingHooks.
 */
package com.draratix.android.sdk.tracking

import java.util.Collections
import kotlinx.coroutines.sync.Mutex

class TrackingRegistry(
) : TrackingHooks {
    private val mutex = Mutex()
    private val listeners: MutableCollection<TrackingListener> = Collections.synchronizedList(mutableListOf())
    private val events: MutableSet<Any> = Collections.synchronizedSet(mutableSetOf())

}
