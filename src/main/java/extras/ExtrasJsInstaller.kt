/*
 * Builds the Google sign-in and permissions bridges and adds each to the shared interface
 * registry. Both parse page input with the same parser and answer through the same callback
 * invoker. Google sign-in reads the current activity from the provider only when the page calls.
 */
package extras

import android.content.Context
import com.welsaza.google_auth_integration.GoogleAuthJsInterface
import com.welsaza.permissions.PermissionsJsInterface
import googleauth.GoogleAuthImplementation
import handler.PermissionsHandler
import lifecycle.ActivityProvider
import web.jsbridge.CallbackInvoker
import web.jsbridge.JsInterface
import web.jsbridge.JsInterfaceRegistry
import web.jsbridge.JsonConverterHolder

/**
 * Registers the bridges that work through the current activity: "GoogleAuth" and "Permissions".
 */
class ExtrasJsInstaller(
    private val jsInterfaceRegistry: JsInterfaceRegistry,
    private val jsInputParser: JsonConverterHolder,
    private val dynamicCallback: CallbackInvoker,
    private val extras: ExtrasConfig,
) {

    fun install(appContext: Context, activityProvider: ActivityProvider) {
        // The client id from ExtrasConfig is the one the ID token is requested for.
        val googleAuth = GoogleAuthJsInterface(
            jsInputParser,
            GoogleAuthImplementation(activityProvider, dynamicCallback, extras.googleClientId),
        )
        jsInterfaceRegistry.addInterface(JsInterface("GoogleAuth", googleAuth))

        val permissions = PermissionsJsInterface(
            jsInputParser,
            PermissionsHandler(appContext, activityProvider, dynamicCallback),
        )
        jsInterfaceRegistry.addInterface(JsInterface("Permissions", permissions))
    }
}
