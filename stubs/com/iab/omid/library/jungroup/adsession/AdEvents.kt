// Stand-in for the Open Measurement SDK's ad events of a session.
package com.iab.omid.library.jungroup.adsession

class AdEvents(val adSession: AdSession)
