// Stand-in for the Facebook SDK's LoginManager: a plain sign-in that issues a fresh access token.
package com.facebook.login

import android.app.Activity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import java.util.UUID

class LoginManager private constructor() {

    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        callback?.onSuccess(LoginResult(AccessToken(UUID.randomUUID().toString())))
    }

    fun logOut() {
        // The stand-in keeps no session, so there is nothing to close.
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
