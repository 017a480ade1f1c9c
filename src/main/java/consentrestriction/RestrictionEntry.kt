package consentrestriction

/**
 * A publisher restriction of a TCF string: the purpose, the vendors it names and its kind.
 */
class RestrictionEntry(
    val purposeId: Int,
    val vendorIds: Set<Int>?,
    val restrictionType: RestrictionKind,
)
