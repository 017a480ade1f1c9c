package com.draratix.android.sdk.om

import com.draratix.android.sdk.network.NetworkController
import com.iab.omid.library.jungroup.adsession.Partner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the OM partner and the ad session manager.
 * Its coroutine context is taken from the given coroutineScope.
 */
class OmScope(
    val partner: Partner,
    networkController: NetworkController,
    private val coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher
) : CoroutineScope by coroutineScope {

    /**
     * Starts null and is only filled in by callers; readers must handle the unset case.
     */
    var adSessionManager: OmAdSessionManager? = null
}
