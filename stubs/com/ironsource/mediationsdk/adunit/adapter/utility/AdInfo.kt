// Stand-in for the IronSource mediation SDK's ad info handed to LevelPlay listeners.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
