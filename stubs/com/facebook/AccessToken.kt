// Stand-in for the Facebook SDK's AccessToken (getToken() gives the token string).
package com.facebook

class AccessToken(val token: String)
