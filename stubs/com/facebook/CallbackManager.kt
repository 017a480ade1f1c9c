// Stand-in for the Facebook SDK's CallbackManager: it keeps the login callback and answers the login screen's result.
package com.facebook

import android.app.Activity
import android.content.Intent
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import java.util.UUID

class CallbackManager private constructor() {

    internal var loginCallback: FacebookCallback<LoginResult>? = null

    /** Answers the login screen's request code: OK signs in with a fresh token, cancelled cancels. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != LoginManager.REQUEST_LOGIN) return false
        when (resultCode) {
            // Unlike the SDK, the token is random and the result data is ignored.
            Activity.RESULT_OK -> loginCallback?.onSuccess(LoginResult(AccessToken(UUID.randomUUID().toString())))
            Activity.RESULT_CANCELED -> loginCallback?.onCancel()
            else -> loginCallback?.onError(FacebookException("Login failed with result $resultCode"))
        }
        return true
    }

    object Factory {
        @JvmStatic
        fun create() = CallbackManager()
    }
}
