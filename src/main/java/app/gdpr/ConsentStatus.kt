/*
 * Parses a TCF consent string and derives the single boolean consentResult from the parsed fields
 * and gdprApplies. parseConsentString clears the previous parse, caches the fields it needs and
 * then calls computeConsent, which ANDs all the checks together. setGdprAppliesFromInt does not
 * recompute, so consentResult reflects a new gdprApplies only after the next parse or
 * computeConsent call.
 */
package app.gdpr

import consentrestriction.RestrictionEntry
import consentrestriction.RestrictionKind
import consentstring.ConsentString
import logging.Logger
import logtypes.LogChannel
import logtypes.LogLevel

// Evaluates a TCF consent string and keeps whether it grants consent to this vendor

class ConsentStatus {
    companion object {
        private const val vendorId = 793
        private const val minCmpId = 25
    }

    var consentResult: Boolean = false
        private set

    var gdprApplies: Boolean? = null
    private var tcfVersion: Int? = null
    private var consentData: ConsentString? = null
    private var purposesConsent: Boolean? = null
    private var cmpId: Int? = null
    private var vendorConsent: Boolean? = null
    private var publisherRestrictions: List<RestrictionEntry>? = null
    private var hasConsentString = false

    fun computeConsent() {
        // The first clause fails only when gdprApplies is false and no string was given; for
        // example, gdprApplies false with a string present still passes it.
        consentResult =
                (isGdprApplicable() || (gdprApplies == null) || hasConsentString) &&
                        isTcfV2Consent() &&
                        hasPurposeConsent() &&
                        isAboveMinimum() &&
                        hasPublisherRestrictionAllowed()

    }

    fun isGdprApplicable(): Boolean {
        return gdprApplies == true
    }

    fun hasPurposeConsent(): Boolean {
        return purposesConsent == true
    }

    fun hasPublisherRestrictionAllowed(): Boolean {
        // Vendor consent alone always suffices, and a null or empty list adds nothing. A non-empty
        // list can also grant through an entry for purpose 1 that names vendorId and has a type
        // other than the two excluded kinds.
        return if (publisherRestrictions != null && publisherRestrictions!!.isEmpty()) {
            hasVendorConsent()
        } else {
            publisherRestrictions != null && publisherRestrictions!!.any {
                it.purposeId == 1 && it.vendorIds != null && it.vendorIds.contains(vendorId) && it.restrictionType != RestrictionKind.NOT_ALLOWED
                        && it.restrictionType != RestrictionKind.REQUIRE_LEGITIMATE_INTEREST
            } || hasVendorConsent()
        }
    }

    fun hasConsentData(): Boolean {
        return hasConsentString
    }

    fun isTcfV2Consent(): Boolean {
        return consentData != null && tcfVersion == 2
    }

    fun isAboveMinimum(): Boolean {
        // A missing CMP id passes; for example, cmpId 24 fails and 25 passes.
        return cmpId == null || cmpId!! >= minCmpId
    }

    fun hasVendorConsent(): Boolean {
        return vendorConsent == true
    }

    fun setGdprAppliesFromInt(value: Int?) {
        // Maps 1 to true, any other int to false, and null to null.
        gdprApplies = value?.equals(1)
    }

    fun parseConsentString(consentString: String?) {
        consentData = null
        purposesConsent = null
        cmpId = null
        vendorConsent = null
        publisherRestrictions = null

        // This is set even when parsing fails, but consentData then stays null, so isTcfV2Consent
        // keeps the result false.
        hasConsentString = consentString != null

        if (consentString != null) {
            try {
                consentData = ConsentString.parse(consentString)
                consentData?.let {
                    tcfVersion = it.version
                    purposesConsent = it.purposesConsent?.contains(1)
                    cmpId = it.cmpId
                    vendorConsent = it.vendorConsent?.contains(vendorId)
                    publisherRestrictions = it.publisherRestrictions
                }
            } catch (t: Throwable) {
                // Any parse error is logged and swallowed, which leaves the cleared fields null.
                Logger.log(this, LogLevel.FATAL, LogChannel.LOG, "Error parsing the GDPR String", null)
            }
        }
        computeConsent()
    }
}
