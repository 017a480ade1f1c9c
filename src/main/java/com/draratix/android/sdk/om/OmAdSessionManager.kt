/*
 * Creates an OpenMeasurement ad session for a WebView from a JSON string of session settings, and
 * can later remove a view that was registered as a friendly obstruction. startSession parses
 * sessionData, checks its inputs, builds the context and configuration, stores the session, and
 * then registers the view and starts it. removeObstruction works on that stored session, so it
 * does nothing until startSession has set one.
 */
package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.optionalString
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.l_2
import com.iab.omid.library.jungroup.utils.i_2
import org.json.JSONObject

/**
 * Provides an interface to create and manage the lifecycle of an OpenMeasurement session.
 */
class OmAdSessionManager(
        val partner: Partner,
        val sessionData: String){
    /**
     * Stays null until startSession creates a session, and it is the state both methods share.
     */
    private var adSession: AdSession? = null

    /**
     * Start an OpenMeasurement session.
     * @param adView An adView instance to be measured.
     */
    fun startSession(adView: WebView) {
        // Parsing happens outside the try, so malformed JSON or a missing boolean forVideo throws
        // JSONException straight to the caller.
        val jsonSessionData = JSONObject(sessionData)
        val forVideo = jsonSessionData.getBoolean("forVideo")
        val customReferenceData = jsonSessionData.optionalString("customData")
        try {
            var ownerRole = Owner.NONE
            // When forVideo is true, JAVASCRIPT is passed as the last Owner below; when it is
            // false, NONE is passed.
            if (forVideo) {
                ownerRole = Owner.JAVASCRIPT
            }
            i_2.a("Partner is null", partner)
            i_2.a("WebView is null", adView)
            // A 300-character customData fails here, and the exception is caught and logged, so no
            // new session is created.
            if (customReferenceData != null && customReferenceData.length > 256) {
                throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
            }

            val context = AdSessionContext(
                partner,
                adView,
                null,
                customReferenceData
            )

            val config = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.DEFINED_BY_JAVASCRIPT,
                ImpressionType.DEFINED_BY_JAVASCRIPT, Owner.JAVASCRIPT, ownerRole)


            // This IllegalStateException is not caught by the IllegalArgumentException handler, so
            // it reaches the caller.
            if (!com.iab.omid.library.jungroup.a_2.a.a) {
                throw IllegalStateException("Method called before OM SDK activation")
            }
            adSession = l_2(config, context)

        } catch (ex: IllegalArgumentException) {
            DraraTixLog.e("Error creating or configuring open measurement ad session: " + ex.localizedMessage)
        }

        // The ?. calls skip registration and start when adSession is null.
        adSession?.registerAdView(adView)
        adSession?.start()
    }

    /**
     * Remove a friendly obstruction by passing the friendly view that was added.
     * @param friendlyObstruction The view that was registered as a friendly obstruction
     */
    fun removeObstruction(friendlyObstruction: View) {
        try {
            adSession?.let {
                val session = it as l_2
                if (!session.g) {
                    // Find the registered entry that wraps this view
                    val registered = session.c.firstOrNull { obstruction -> obstruction.a.get() === friendlyObstruction }
                    // The match uses ===, so only the same view instance is removed, and only its
                    // first matching entry.
                    if (registered != null) {
                        session.c.remove(registered)
                    }
                }
            }
        } catch (ex: IllegalArgumentException) {
            DraraTixLog.e("Error removing registered obstruction with error msg - " + ex.localizedMessage)
        }
    }
}
