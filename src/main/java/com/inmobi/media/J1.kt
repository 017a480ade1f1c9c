package com.inmobi.media

/**
 * A source of a value; the caller hands in an implementation.
 */
interface J1 {
    fun f(): Any?
}
