// Stand-in for the Facebook SDK's CallbackManager, which login results are registered with.
package com.facebook

class CallbackManager private constructor() {
    object Factory {
        @JvmStatic
        fun create() = CallbackManager()
    }
}
