package crashshield

import java.util.Collections

/**
 * Switches a class off once it has thrown: its guarded methods return early from then on.
 */
object CrashShield {
    /**
     * Thread-safe set; nothing removes a class, so a switched-off class stays off for the process.
     */
    private val crashingClasses: MutableSet<Class<*>> = Collections.synchronizedSet(HashSet())

    fun isObjectCrashing(owner: Class<*>): Boolean = owner in crashingClasses

    fun handleThrowable(throwable: Throwable, owner: Class<*>) {
        crashingClasses.add(owner)
    }
}
