/*
 * ValueProviderLambda reads its source anew on each invocation: two calls give 1, then 2.
 */
package com.inmobi.media

import org.junit.Assert.assertEquals
import org.junit.Test

class ValueProviderLambdaTest {
    @Test fun readsSourceOnEachCall() {
        var reads = 0
        val provider = ValueProviderLambda(object : J1 { override fun f() = ++reads })
        assertEquals(1, provider())
        assertEquals(2, provider())
    }
}
