// Stand-in for the IronSource mediation SDK's ad placement (name and reward set up on the server).
package com.ironsource.mediationsdk.model

data class Placement(
    val placementId: Int,
    val placementName: String?,
    val isDefault: Boolean,
    val rewardName: String?,
    val rewardAmount: Int,
)
