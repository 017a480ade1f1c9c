// Stand-in for the Facebook SDK's AccessToken (u() gives the token string).
package com.facebook

class AccessToken(private val token: String) {
    fun u(): String = token
}
