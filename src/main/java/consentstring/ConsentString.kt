package consentstring

import com.iabtcf.decoder.TCString
import consentrestriction.RestrictionEntry
import consentrestriction.RestrictionKind

/**
 * The fields of a TCF consent string this app reads, decoded by the IAB's decoder.
 */
class ConsentString private constructor(
    val version: Int,
    val cmpId: Int?,
    val purposesConsent: Set<Int>?,
    val vendorConsent: Set<Int>?,
    val publisherRestrictions: List<RestrictionEntry>?,
) {
    companion object {
        /** Throws when the string is not a TCF string (TCF v1 strings have no publisher restrictions). */
        fun parse(consentString: String): ConsentString {
            val tc = TCString.decode(consentString)
            // The constructor is private, so parse is the only way to build one.
            return ConsentString(
                tc.version,
                tc.cmpId,
                tc.purposesConsent.toSet(),
                tc.vendorConsent.toSet(),
                tc.publisherRestrictions.map {
                    // valueOf throws IllegalArgumentException when a decoder type has no constant
                    // of the same name.
                    RestrictionEntry(it.purposeId, it.vendorIds.toSet(), RestrictionKind.valueOf(it.restrictionType.name))
                },
            )
        }
    }
}
