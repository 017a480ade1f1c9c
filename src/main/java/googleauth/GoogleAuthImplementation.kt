/*
 * Runs Google sign-in and sign-out for the page through the activity that is current at call time.
 * startLogin records which instance and page callback await the result in a process-wide slot. It
 * then launches the sign-in intent under its own request code. The activity's onActivityResult
 * forwards to the companion, which takes and clears that slot and finishes the login by reading
 * the signed-in account. A new Google client with the configured client id is built on every use.
 */
package googleauth

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.welsaza.google_auth_integration.StartLoginInput
import com.welsaza.google_auth_integration.StartLoginOutput
import com.welsaza.google_auth_integration.StartLogoutInput
import lifecycle.ActivityProvider
import web.jsbridge.CallbackInvoker

/**
 * Google sign-in from the page: login opens the account picker from the current activity, whose
 * result the activity hands to [onActivityResult]; the page gets the account's ID token.
 */
class GoogleAuthImplementation(
    private val activityProvider: ActivityProvider,
    private val dynamicCallback: CallbackInvoker,
    private val googleClientId: String,
) {

    fun startLogin(input: StartLoginInput) {
        // With no current activity the call is dropped and the page's callback is never answered.
        val activity = activityProvider.activity ?: return
        activity.runOnUiThread {
            // Only one login waits at a time: a second startLogin replaces the first, whose
            // callback then gets no answer.
            pendingLogin = this to input.callback
            activity.startActivityForResult(client().signInIntent, REQUEST_SIGN_IN)
        }
    }

    fun startLogout(input: StartLogoutInput) {
        activityProvider.activity ?: return
        client().signOut().addOnCompleteListener {
            if (it.isSuccessful) {
                dynamicCallback.resolve(input.callback)
            } else {
                dynamicCallback.reportThrowable(input.callback, it.exception!!)
            }
        }
    }

    private fun client(): GoogleSignInClient = GoogleSignIn.getClient(
        activityProvider.activity,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(googleClientId).build(),
    )

    private fun finishLogin(callback: String, data: Intent?) {
        GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener {
            if (it.isSuccessful) {
                dynamicCallback.invoke(callback, StartLoginOutput(it.result.idToken))
            } else {
                dynamicCallback.reportThrowable(callback, it.exception!!)
            }
        }
    }

    companion object {
        private const val REQUEST_SIGN_IN = 9001

        private var pendingLogin: Pair<GoogleAuthImplementation, String>? = null

        /**
         * The activity's onActivityResult must call this; a sign-in result then reaches the page.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode != REQUEST_SIGN_IN) return
            val (implementation, callback) = pendingLogin ?: return
            // Cleared before finishing, so a repeated result with the same code is ignored.
            pendingLogin = null
            implementation.finishLogin(callback, data)
        }
    }
}
