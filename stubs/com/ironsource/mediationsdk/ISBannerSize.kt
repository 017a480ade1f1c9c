// Stand-in for the IronSource mediation SDK's banner sizes.
package com.ironsource.mediationsdk

enum class ISBannerSize { SMART }
