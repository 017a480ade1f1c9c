// Stand-in for the Facebook SDK's LoginManager: login opens a login screen for result, which the CallbackManager answers.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbackManager.loginCallback = callback
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        val intent = Intent(ACTION_LOGIN).setPackage(activity.packageName).putExtra("permissions", ArrayList(permissions))
        activity.startActivityForResult(intent, REQUEST_LOGIN)
    }

    fun logOut() {
        // The stand-in keeps no session, so there is nothing to close.
    }

    companion object {
        const val ACTION_LOGIN = "com.facebook.LOGIN"
        const val REQUEST_LOGIN = 6400

        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
