// Stand-in for the Facebook SDK's FacebookException, the error a login can end with.
package com.facebook

class FacebookException(message: String) : RuntimeException(message)
