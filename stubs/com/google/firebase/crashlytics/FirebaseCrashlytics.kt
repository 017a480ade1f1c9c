// Stand-in for Firebase Crashlytics: keeps the logged messages (log) and recorded exceptions, readable back.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    @JvmField
    val messages = mutableListOf<String>()

    @JvmField
    val exceptions = mutableListOf<Throwable>()

    fun log(message: String) {
        messages.add(message)
    }

    fun recordException(throwable: Throwable) {
        exceptions.add(throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
