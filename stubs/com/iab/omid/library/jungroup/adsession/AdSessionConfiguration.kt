// Stand-in for the Open Measurement SDK's AdSessionConfiguration (createAdSessionConfiguration(...) builds one).
package com.iab.omid.library.jungroup.adsession

class AdSessionConfiguration private constructor(
    val creativeType: CreativeType,
    val impressionType: ImpressionType,
    val impressionOwner: Owner,
    val mediaEventsOwner: Owner
) {
    companion object {
        /**
         * Checks nothing here; the Open Measurement SDK rejects a NONE impression owner.
         */
        fun createAdSessionConfiguration(creativeType: CreativeType, impressionType: ImpressionType, impressionOwner: Owner, mediaEventsOwner: Owner) =
            AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner)
    }
}
