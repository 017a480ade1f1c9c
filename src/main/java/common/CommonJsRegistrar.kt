package common

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.FirebaseMessaging
import com.welsaza.firebase_integration.FirebaseJsInterface
import firebase.FirebaseImplementation
import web.jsbridge.CallbackInvoker
import web.jsbridge.JsInterface
import web.jsbridge.JsInterfaceRegistry
import web.jsbridge.JsonConverterHolder

/**
 * Registers the bridges that need nothing but the parser and the callback invoker: Firebase, whose
 * analytics and messaging are app-wide.
 */
class CommonJsRegistrar(
    private val jsInterfaceRegistry: JsInterfaceRegistry,
    private val jsInputParser: JsonConverterHolder,
    private val dynamicCallback: CallbackInvoker,
) {

    /**
     * Each call builds a new FirebaseImplementation around the same app-wide analytics and
     * messaging instances.
     */
    fun register() {
        val firebase = FirebaseJsInterface(
            jsInputParser,
            FirebaseImplementation(Firebase.analytics, FirebaseMessaging.getInstance(), dynamicCallback),
        )
        // The page finds this bridge by the name Firebase; renaming it breaks page scripts.
        jsInterfaceRegistry.addInterface(JsInterface("Firebase", firebase))
    }
}
