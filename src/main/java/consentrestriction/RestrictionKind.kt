package consentrestriction

/**
 * What a TCF publisher restriction asks of the vendors it names.
 */
enum class RestrictionKind {
    /**
     * Names must match the decoder's restriction type names, since ConsentString maps them by
     * valueOf.
     */
    NOT_ALLOWED,
    REQUIRE_CONSENT,
    REQUIRE_LEGITIMATE_INTEREST,
    UNDEFINED,
}
