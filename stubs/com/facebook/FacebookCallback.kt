// Stand-in for the Facebook SDK's FacebookCallback, which receives a login's result.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}
