package com.inmobi.media

/**
 * Lambda that returns the value of [J1.f].
 */
class ValueProviderLambda(private val source: J1) : () -> Any? {
    /**
     * Each call reads the source again, so it is never cached.
     */
    override fun invoke(): Any? = source.f()
}
