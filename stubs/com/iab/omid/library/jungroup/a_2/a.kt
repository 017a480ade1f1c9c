// Stand-in for the Open Measurement SDK's activation state (a is true once the SDK is activated).
package com.iab.omid.library.jungroup.a_2

object a {
    var a = false
}
