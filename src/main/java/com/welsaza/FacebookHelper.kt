/*
 * Drives Facebook login and logout for the page. The constructor registers one callback on the
 * shared LoginManager through this helper's own callback manager. Login starts the permission
 * request from the activity. The activity must then feed its results through onActivityResult so
 * that the callback fires. Only a successful login reaches the page, carrying its access token;
 * cancel and error are only logged.
 */
package com.welsaza

import analytics.DebugLog
import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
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

            override fun onCancel() {
                DebugLog.log("Facebook login cancelled")
            }

            override fun onError(error: FacebookException) {
                DebugLog.log("Facebook login failed: ${error.message}")
            }
        })
    }

    fun login() {
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
    }

    /** The activity's onActivityResult must call this; the login's result then reaches the page. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun logout() {
        LoginManager.getInstance().logOut()
        // The page is told the logout succeeded right after the local logout call, with nothing
        // awaited.
        jsCallbacks.notifyFacebookLogout(true)
    }
}
