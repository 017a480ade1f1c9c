package com.welsaza

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.welsaza.webengine.js.JsCallbacks

/**
 * Facebook sign-in for the page: the login's access token and the logout reach it through JsCallbacks.
 */
class FacebookHelper(private val activity: Activity, private val jsCallbacks: JsCallbacks) {

    private val callbackManager = CallbackManager.Factory.create()

    init {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                jsCallbacks.notifyFacebookLogin(result.accessToken)
            }
        })
    }

    fun login() {
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
    }

    fun logout() {
        LoginManager.getInstance().logOut()
        jsCallbacks.notifyFacebookLogout(true)
    }
}
