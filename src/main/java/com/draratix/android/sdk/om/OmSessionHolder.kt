package com.draratix.android.sdk.om

import com.iab.omid.library.jungroup.adsession.AdEvents
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.l_2

/**
 * Holder for the partner information, session, and ad events.
 */
class OmSessionHolder(val partner: Partner) {

    /**
     * Both stay null until a session is created; callers must check before use.
     */
    var session: l_2? = null
    var adEvents: AdEvents? = null
}
