// Stand-in for the IronSource mediation SDK's integration checker (logs the SDK's set-up).
package com.ironsource.mediationsdk.integration

import android.app.Activity
import android.util.Log
import com.ironsource.mediationsdk.IronSource

object IntegrationHelper {
    @JvmStatic
    fun validateIntegration(activity: Activity) {
        // Only logs the app key and units, while IronSource's helper also checks each network's
        // adapter.
        Log.i("IntegrationHelper", "appKey=${IronSource.appKey} adUnits=${IronSource.adUnits}")
    }
}
