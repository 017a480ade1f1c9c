/*
 * Checks ConsentStatus on TCF v2 core strings built bit by bit. Consent needs purpose 1, an
 * accepted CMP id, and vendor 793 either listed or covered by a require-consent restriction. It
 * also checks that unparsable or null strings give no consent, and that gdprApplies is set from an
 * int.
 */
package app.gdpr

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ConsentStatusTest {
    /** A TCF v2 core string: [restriction] is the type of a purpose 1 restriction naming vendor 793. */
    private fun tcString(cmpId: Int = 30, purpose1: Boolean = true, vendor: Boolean = true, restriction: Int? = null): String {
        val bits = StringBuilder()
        // Writes value most-significant bit first, left-padded to width bits.
        fun f(value: Int, width: Int) = bits.append(Integer.toBinaryString(value).padStart(width, '0'))
        f(2, 6); f(0, 36); f(0, 36); f(cmpId, 12); f(0, 12); f(0, 6); f(0, 12); f(0, 12); f(2, 6); f(0, 2); f(0, 12)
        // 1 shl 23 in a 24-bit field writes a 1 followed by 23 zeros, setting only the first
        // purpose bit.
        f(if (purpose1) 1 shl 23 else 0, 24); f(0, 24); f(0, 1); f(0, 12)
        if (vendor) { f(793, 16); f(1, 1); f(1, 12); f(0, 1); f(793, 16) } else { f(1, 16); f(0, 2) }
        f(0, 16); f(0, 1)
        if (restriction == null) f(0, 12) else { f(1, 12); f(1, 6); f(restriction, 2); f(1, 12); f(0, 1); f(793, 16) }
        // Pads with zeros to a whole number of bytes before encoding.
        while (bits.length % 8 != 0) bits.append('0')
        val bytes = bits.chunked(8).map { it.toInt(2).toByte() }.toByteArray()
        // The string uses URL-safe Base64 without padding, the form TCF strings take.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }

    /**
     * A fresh ConsentStatus per call, so no result carries over.
     */
    private fun consent(s: String?) = ConsentStatus().apply { parseConsentString(s) }.consentResult

    @Test
    fun grantsConsentToVendor793FromATcfString() {
        assertEquals(true, consent(tcString()))
    }

    @Test
    fun consentRules() {
        assertEquals(false, consent(tcString(purpose1 = false)))
        // Of the two CMP ids tried, 24 gives no consent and 25 does.
        assertEquals(false, consent(tcString(cmpId = 24)))
        assertEquals(true, consent(tcString(cmpId = 25)))
        // Vendor 793 is not listed and no restriction covers it, so purpose 1 alone does not grant
        // consent.
        assertEquals(false, consent(tcString(vendor = false)))
        assertEquals(true, consent(tcString(vendor = false, restriction = 1))) // require consent
        assertEquals(false, consent(tcString(vendor = false, restriction = 0))) // not allowed
        assertEquals(false, consent(tcString(vendor = false, restriction = 2))) // require legitimate interest
    }

    @Test
    fun nullAndUnparsableStringsGiveNoConsent() {
        val status = ConsentStatus()
        status.parseConsentString(tcString())
        // The unparsable string turns the result false, but hasConsentData stays true since a
        // string was given; null clears both.
        status.parseConsentString("not a tcf string")
        assertEquals(false, status.consentResult)
        assertEquals(true, status.hasConsentData())
        status.parseConsentString(null)
        assertEquals(false, status.consentResult)
        assertEquals(false, status.hasConsentData())
    }

    @Test
    fun gdprAppliesOnlyForOne() {
        val status = ConsentStatus()
        // One instance is set three times in turn, so each call replaces the last: 1 gives true, 0
        // gives false and null gives null.
        assertEquals(listOf(true, false, null), listOf(1, 0, null).map { status.setGdprAppliesFromInt(it); status.gdprApplies })
    }
}
